/*
 * Describes a title, description and action entry with selected and enabled flags. Its view is
 * built as a GameItemVH.
 */
package app.home.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder

class TitleDescRenderItem(
    val title: String, val desc: String, val action: String,
    selected: Boolean = false, enabled: Boolean = true
) : SelectableRenderItem2(selected, enabled) {


    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return GameItemVH(parent)
    }
}
