/*
 * Wraps one top-level chapter row with its expanded and selected flags and creates a
 * DirectoryChapterViewHolder for it.
 */
package f.o.f.l1.chapterdirectory

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import app.chapter.model.ChapterItem
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.video.chapter.directory.view.DirectoryChapterViewHolder

class ChapterRenderItem(
    val chapterItem: ChapterItem,
    var expanded: Boolean,
    var selected: Boolean
) : CommonRenderItem {
    fun isSelected(): Boolean = selected

    fun isExpanded(): Boolean = expanded

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return DirectoryChapterViewHolder(parent)
    }
}
