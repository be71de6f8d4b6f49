/*
 * Renders one section row. A tap anywhere on the row first reports the chapter and section, then
 * opens that section with the source "library".
 */
package app.chapter.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.video.chapter.model.ChapterVideoWellato

class MoreSectionHolder(parent: ViewGroup) : FooterHolder<SectionRenderItem>(
        LayoutInflater.from(parent.context)
                .inflate(R.layout.item_video_chapter_more, parent, false)
) {

    override fun bind(item: SectionRenderItem) {
        rootView.setOnClickListener(MoreClickListener(item))
    }

    class MoreClickListener(private val item: SectionRenderItem) : View.OnClickListener {

        override fun onClick(v: View) {
            ChapterVideoWellato.reportChapterSection(item.chapter.grade, item.chapter.name, item.subChapterItem.name)
            // Grade comes from the sub-chapter, not the chapter; the last argument joins the
            // orders with a dot, so chapterOrder "3" and sectionOrder "2" give "3.2".
            EvneLorManager.navService.startSection(item.subChapterItem.grade, item.subChapterItem.name,
                    item.chapter.name, item.chapter.id, item.subChapterItem.id, "library", item.chapter.chapterOrder + "." + item.subChapterItem.sectionOrder)
        }
    }
}
