/*
 * Inflates the review space layout as a row holder for PlaceholderRenderItem; bind does nothing,
 * so the row only takes up layout space.
 */
package review.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R

class SpaceViewHolder(parent: ViewGroup)
    : FooterHolder<PlaceholderRenderItem>(LayoutInflater.from(parent.context)
    .inflate(R.layout.item_review_space, parent, false)) {

    override fun bind(item: PlaceholderRenderItem) {
    }
}
