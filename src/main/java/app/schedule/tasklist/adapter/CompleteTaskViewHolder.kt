/*
 * Inflates the completed-schedule row and, on each bind, writes a formatted message into its one
 * text view.
 */
package app.schedule.tasklist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R

class CompleteTaskViewHolder(parent: ViewGroup) :
    FooterHolder<CompleteTaskRenderItem>(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_schdule_task_complete, parent, false)
    ) {

    override fun bind(item: CompleteTaskRenderItem) {
        // The view is looked up on every bind; maxStudyTime is passed as the single format
        // argument of schedule_complete_desc.
        itemView.findViewById<TextView>(R.id.mScheduleTaskCompleteDesc)
            .text = itemView.resources.getString(R.string.schedule_complete_desc, item.scheduleTaskData.maxStudyTime)
    }
}
