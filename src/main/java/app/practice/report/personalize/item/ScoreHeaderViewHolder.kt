/*
 * Binds the report header: the total time is split into minutes and seconds, a rights/total label
 * is shown, and the progress bar takes ScoreRenderItem's percentage.
 */
package app.practice.report.personalize.item

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R

class ScoreHeaderViewHolder(parent : ViewGroup) : FooterHolder<ScoreRenderItem>(
        LayoutInflater.from(parent.context)
                .inflate(R.layout.item_personalize_practice_report_head, parent, false)
) {

    /**
     * The views are nullable, so a layout without one of these ids leaves that field unset and its
     * update is skipped.
     */
    private val totalTimeView : TextView? = itemView.findViewById(R.id.reportTotalTime)
    private val progressTextView : TextView? = itemView.findViewById(R.id.report_progress_tv)
    private val progressBar : ProgressBar? = itemView.findViewById(R.id.report_progress)

    @SuppressLint("DefaultLocale")
    override fun bind(item: ScoreRenderItem) {
        val reportData = item.reportData
        val time = itemView.context.getString(R.string.Time)
        // Integer division and remainder split the seconds, so a totalTime of 125 reads as "<Time>
        // 2 m 5 s".
        totalTimeView?.text = String.format(
                "%s %d m %d s",time, (reportData.totalTime / 60), reportData.totalTime % 60
        )
        // For example 7 right out of 9 reads "7/9".
        progressTextView?.text = String.format("%d/%d", reportData.rights, reportData.total)
        progressBar?.progress = item.getScorePercent()
    }
}
