/*
 * A render item that carries quick entrance data. enabled defaults to true, and each createView
 * builds a new HomeQuickEntranceViewHolder.
 */
package app.home.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.home.homepage.model.HomeQuickEntranceData
import com.yy.evnelor.home.homepage.ui.HomeQuickEntranceViewHolder

class QuickEntranceRenderItem(
    val quickEntrance: HomeQuickEntranceData, selected: Boolean = false, enabled: Boolean = true
) : SelectableRenderItem2(selected, enabled) {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return HomeQuickEntranceViewHolder(parent)
    }
}
