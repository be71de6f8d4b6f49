/*
 * Wraps a history chapter item as a list row; createView builds the ChapterViewHolder that later
 * binds this item.
 */
package app.practice.subject

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.practice.home.model.HistoryChapterItem
import com.yy.evnelor.ui.adapter.CommonRenderItem

class ChapterRenderItem(val chapterItem: HistoryChapterItem) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> = ChapterViewHolder(parent)
}
