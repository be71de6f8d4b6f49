/*
 * Inflates the progress row and, in bind, fills a title, the studied minutes over the maximum, a
 * percentage label and a progress bar, all from one ScheduleTaskData.
 */
package app.schedule.tasklist.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R

class ProgressViewHolder(parent: ViewGroup) :
    FooterHolder<ProgressRenderItem>(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_schdule_task_progress, parent, false)
    ) {

    override fun bind(item: ProgressRenderItem) {
        val data = item.scheduleTaskData
        // The same rate drives the percent label and both bar levels; ProgressBar clamps values
        // outside its min..max range.
        val progress = data.rate

        itemView.findViewById<TextView>(R.id.mScheduleTaskProgressTitle)
            .text = itemView.resources.getString(R.string.schedule_progress_title, data.maxStudyTime)
        itemView.findViewById<TextView>(R.id.mScheduleTaskProgressCurrentTxt)
            .text = data.studyMinute.toString()
        // With studyMinute 12 and maxStudyTime 30 the two labels read "12" and "/30min".
        itemView.findViewById<TextView>(R.id.mScheduleTaskProgressMaxTxt)
            .text = "/${data.maxStudyTime}min"
        // Only the number is bold and enlarged and the percent sign stays plain, so rate 40 shows
        // a big bold 40 followed by %.
        itemView.findViewById<TextView>(R.id.mScheduleTaskProgressRateTxt)
            .text = Html.fromHtml("<strong><big>${progress}</big></strong>%")

        val progressBar = itemView.findViewById<ProgressBar>(R.id.mScheduleTaskProgressBar)
        progressBar.progress = progress
        progressBar.secondaryProgress = progress
    }
}
