/*
 * Concrete browse-mode item that renders through a new BrowseModeVpViewHolder on each createView
 * call.
 */
package app.browsemode.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.practice.browsemode.adapter.BrowseModeVpViewHolder

class BrowseModeVpItem:BrowseModeItem() {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return BrowseModeVpViewHolder(parent)
    }
}
