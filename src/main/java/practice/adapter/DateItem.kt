/*
 * Renders one date label row: createView inflates the date layout into a DateViewHolder, and bind
 * copies the item's dateText, "Today" unless changed, into the mDateText view.
 */
package practice.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRenderItem

class DateItem : CommonRenderItem {
    var dateText: String = "Today"

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_practice_date, parent, false)
        return DateViewHolder(view)
    }

    class DateViewHolder(view: View) : FooterHolder<DateItem>(view) {
        override fun bind(item: DateItem) {

            // If the layout has no mDateText view, the text is left unset.
            view.findViewById<TextView>(R.id.mDateText)?.let {
                it.text = item.dateText
            }
        }
    }
}
