/*
 * Pairs a sub-chapter with its parent chapter, so its row can show the chapter order and navigate
 * with the parent's id and name.
 */
package f.o.f.l1.chapterdirectory

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import app.chapter.model.ChapterItem
import app.chapter.model.SubChapterItem
import com.yy.evnelor.ui.adapter.CommonRenderItem

class SubChapterRenderItem(val chapter: ChapterItem, val subChapterItem: SubChapterItem) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return SubChapterViewHolder(parent)
    }
}
