/*
 * Inflates the task list heading layout and, on each bind, copies the item's title into its text
 * view, looking the view up every time.
 */
package app.schedule.tasklist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R

class TitleViewHolder(parent: ViewGroup) :
    FooterHolder<TitleRenderItem>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_schdule_task_title, parent, false)) {

    override fun bind(item: TitleRenderItem) {
        itemView.findViewById<TextView>(R.id.mScheduleTaskListTitle)
            .text = item.title
    }
}
