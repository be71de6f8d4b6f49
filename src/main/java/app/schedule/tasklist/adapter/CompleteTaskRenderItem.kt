/*
 * Wraps one ScheduleTaskData as a list entry whose createView builds a CompleteTaskViewHolder,
 * which later reads that data in bind.
 */
package app.schedule.tasklist.adapter

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.schedule.tasklist.model.ScheduleTaskData
import com.yy.evnelor.ui.adapter.CommonRenderItem

class CompleteTaskRenderItem(val scheduleTaskData: ScheduleTaskData): CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<CompleteTaskRenderItem> {
        return CompleteTaskViewHolder(parent)
    }
}
