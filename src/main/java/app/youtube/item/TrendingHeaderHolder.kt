/*
 * Holder for the trending header; bind does nothing, so the inflated layout shows unchanged.
 */
package app.youtube.item

import android.view.View
import app.toast.footer.FooterHolder

class TrendingHeaderHolder(view: View) : FooterHolder<TrendingHeaderItem>(view) {
    override fun bind(item: TrendingHeaderItem) {
    }
}
