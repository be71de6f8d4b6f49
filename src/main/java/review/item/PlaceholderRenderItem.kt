/*
 * A list row with no data of its own, always shown as a SpaceViewHolder.
 */
package review.item

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

class PlaceholderRenderItem: CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return SpaceViewHolder(parent)
    }
}
