/*
 * Describes a banner on the home page: it holds a list of positioned child items and builds its
 * view as a HomeBannerPagerVH, with the selected and enabled flags passed to its parent class.
 */
package app.home.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.home.homepage.ui.HomeBannerPagerVH

class BannerRenderItem(
    val renderList: List<PositionedRenderItem>,
    selected: Boolean = false,
    enabled: Boolean = true
) : SelectableRenderItem2(selected, enabled) {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return HomeBannerPagerVH(parent)
    }
}
