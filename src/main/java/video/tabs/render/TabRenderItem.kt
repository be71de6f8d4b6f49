/*
 * A tab entry for the common adapter, holding a label, a mutable selected flag and its position,
 * shown through a TabViewHolder.
 */
package video.tabs.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.video.tabs.view.TabViewHolder

class TabRenderItem(
    val name: String,
    var selected: Boolean,
    val index: Int
) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return TabViewHolder(parent)
    }
}
