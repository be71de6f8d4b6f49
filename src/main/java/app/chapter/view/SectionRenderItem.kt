/*
 * Pairs a section with its parent chapter so the click handler can read both; its rows are built
 * as MoreSectionHolder.
 */
package app.chapter.view

import android.view.ViewGroup
import app.chapter.model.ChapterItem
import app.chapter.model.SubChapterItem
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

class SectionRenderItem(val chapter: ChapterItem,
                        val subChapterItem: SubChapterItem) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return MoreSectionHolder(parent)
    }

}
