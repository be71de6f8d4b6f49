/*
 * Binds the total-count header, hiding it while selecting and otherwise showing the count.
 */
package app.mistakes.list.ui

import android.view.View
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R

class TotalCountViewHolder(view: View) : FooterHolder<TotalCountRenderItem>(view) {

    val totalCountView: TextView = view.findViewById(R.id.tv_mistake_list_total_count)

    override fun bind(item: TotalCountRenderItem) {
        // Only SELECT hides it; NORMAL or an unset mode shows it. Example: a count of 12 is
        // formatted into the total-count string.
        if (item.showMode == "SELECT") {
            totalCountView.visibility = View.GONE
            totalCountView.text = ""
        } else {
            totalCountView.apply {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
                text = context.getString(R.string.mistake_list_total_count, item.count)
            }
        }
    }
}
