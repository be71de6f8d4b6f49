/*
 * Wraps one ScheduleTaskData as a list entry; createView returns a ProgressViewHolder that renders
 * that data's study progress.
 */
package app.schedule.tasklist.adapter

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.schedule.tasklist.model.ScheduleTaskData
import com.yy.evnelor.ui.adapter.CommonRenderItem

class ProgressRenderItem(val scheduleTaskData: ScheduleTaskData): CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<ProgressRenderItem> {
        return ProgressViewHolder(parent)
    }
}
