/*
 * Browse-mode list item that renders pass-mode pages through a pager view holder built from the
 * parent.
 */
package practice.passmode.render

import android.view.ViewGroup

import com.yy.evnelor.practice.passmode.adapter.PassModeVpViewHolder

import app.browsemode.render.BrowseModeItem

import app.toast.footer.FooterHolder

class PassModeRenderItem: BrowseModeItem() {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return PassModeVpViewHolder(parent)
    }
}
