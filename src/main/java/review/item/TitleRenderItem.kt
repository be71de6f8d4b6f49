/*
 * Wraps a title string as a list item whose createView supplies a TitleViewHolder to render it.
 */
package review.item

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

class TitleRenderItem(val title: String) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return TitleViewHolder(parent)
    }
}
