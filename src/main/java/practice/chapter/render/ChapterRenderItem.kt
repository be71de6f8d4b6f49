/*
 * Wraps one chapter's data as a list item; its view is a ChapterViewHolder, which binds
 * chapterInfo.
 */
package practice.chapter.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.practice.chapter.model.ChaptersInfo
import com.yy.evnelor.ui.adapter.CommonRenderItem

open class ChapterRenderItem(val chapterInfo:ChaptersInfo) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return ChapterViewHolder(parent)
    }
}
