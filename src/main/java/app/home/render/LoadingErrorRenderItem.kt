/*
 * A render item for the loading or error row, with plain mutable loading, visible and error flags.
 * Each createView builds a new HomePageLoadingErrorViewHolder.
 */
package app.home.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.home.homepage.ui.HomePageLoadingErrorViewHolder

/**
 * Here enabled defaults to false, while SelectableRenderItem2 itself defaults it to true.
 */
class LoadingErrorRenderItem(
    selected: Boolean = false, enabled: Boolean = false
) : SelectableRenderItem2(selected, enabled) {

    var loading: Boolean = false

    var visible: Boolean = true

    var error: Boolean = false

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return HomePageLoadingErrorViewHolder(parent)
    }
}
