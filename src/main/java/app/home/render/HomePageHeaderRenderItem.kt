/*
 * A header render item that creates one HomePageHeaderViewHolder and keeps it. Setting profile,
 * totalGold or unreadCount rebinds that holder at once; before createView has run, the setters
 * only store the value.
 */
package app.home.render

import android.graphics.Color
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.home.homepage.ui.HomePageHeaderViewHolder
import com.yy.evnelor.my.model.ProfileEntity

class HomePageHeaderRenderItem : PositionedRenderItem() {
    var profile: ProfileEntity? = null
        set(value) {
            field = value
            headerViewHolder?.bind(this)
        }
    var totalGold: Int? = Color.WHITE
        set(value) {
            field = value
            headerViewHolder?.bind(this)
        }

    var unreadCount: Int? = null
        set(value) {
            field = value
            headerViewHolder?.bind(this)
        }

    private var headerViewHolder: HomePageHeaderViewHolder? = null

    /**
     * Later calls return the first holder, even when they pass a different parent.
     */
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        if (headerViewHolder == null) {
            headerViewHolder = HomePageHeaderViewHolder(parent)
        }
        return headerViewHolder!!
    }
}
