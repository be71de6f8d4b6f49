/*
 * Describes one previous-paper subject tile, made from the paper's data, a name and an index, and
 * built as a PrevPaperViewHolder.
 */
package app.home.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.home.homepage.model.PrevPaperData
import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * The name and index are used only in the click report and the brand check inside
 * PrevPaperViewHolder.
 */
class PrevPaperRenderItem(
    val data: PrevPaperData,
    val name: String,
    val index: Int
) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return PrevPaperViewHolder(parent)
    }
}
