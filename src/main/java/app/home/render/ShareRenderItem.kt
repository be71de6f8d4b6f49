/*
 * Holds the share card's title, description and share action, along with selected and enabled
 * flags. Each createView builds a new ShareVH.
 */
package app.home.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.home.homepage.model.HomeShareActionInfo

class ShareRenderItem(
    val title: String, val desc: String, val shareAction: HomeShareActionInfo,
    selected: Boolean = false, enabled: Boolean = true
) : SelectableRenderItem2(selected, enabled) {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return ShareVH(parent)
    }
}
