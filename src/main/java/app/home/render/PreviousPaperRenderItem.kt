/*
 * Holds a group name and its subject items. Each createView builds a new PreviousPaperVH that
 * shows them.
 */
package app.home.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder

class PreviousPaperRenderItem(
    val name: String,
    val subjectList: List<PrevPaperRenderItem>,
    selected: Boolean = false
) : SelectableRenderItem(selected) {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return PreviousPaperVH(parent)
    }
}
