/*
 * Binds the count row by formatting the item's count into a string resource.
 */
package app.community.doubt.item

import android.view.View
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R

class AskedDoubtsCountViewHolder(view: View) : FooterHolder<AskedDoubtsCountItem>(view) {

    override fun bind(item: AskedDoubtsCountItem) {
        // The TextView is looked up again on every bind.
        itemView.findViewById<TextView>(R.id.tvTotalCount).text = itemView.resources.getString(
                R.string.my_doubts_tab_asked_doubts_total_count, item.count)
    }
}
