/*
 * Header item whose mutable count lets the content update it in place; createView inflates the
 * total-count layout into a TotalCountViewHolder.
 */
package app.mistakes.list.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R

class TotalCountRenderItem(var count: Int) : BaseRenderItem() {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_mistake_list_total_count,
            parent,
            false
        )
        return TotalCountViewHolder(view)
    }
}
