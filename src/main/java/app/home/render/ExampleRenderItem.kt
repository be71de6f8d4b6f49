/*
 * Describes an example entry with an action URI, whose view is built as an ExampleViewHolder along
 * with the selected and enabled flags.
 */
package app.home.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder

class ExampleRenderItem(
    val action: String,
    selected: Boolean = false, enabled: Boolean = true
) : SelectableRenderItem2(selected, enabled) {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return ExampleViewHolder(parent)
    }
}
