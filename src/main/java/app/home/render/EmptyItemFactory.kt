/*
 * Render item whose view is an empty FrameLayout, wrapped in an EmptyVH that fills it on bind.
 */
package app.home.render

import android.view.ViewGroup
import android.widget.FrameLayout
import app.toast.footer.FooterHolder

class EmptyItemFactory : PositionedRenderItem() {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val container = FrameLayout(parent.context)
        return EmptyVH(container)
    }
}
