/*
 * Holder that turns its FrameLayout into a fixed-height blank spacer the first time it is bound.
 */
package app.home.render

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.toast.footer.FooterHolder
import app.util2.view.dpToPx

class EmptyVH(private val container: FrameLayout) : FooterHolder<EmptyItemFactory>(container) {
    override fun bind(item: EmptyItemFactory) {
        // Adding only when the container is empty keeps rebinds from stacking extra spacers.
        if (container.childCount <= 0) {
            val spacer = View(view.context)
            // Full width; the height is 10 dp in pixels.
            container.addView(spacer, ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        }
    }
}
