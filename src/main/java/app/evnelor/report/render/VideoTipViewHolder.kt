/*
 * Holder for the video tip row: it picks the tip text and shows or hides the follow-up view
 * according to the item's tip type.
 */
package app.evnelor.report.render

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.report.dailyreport.DailyReportFragment

class VideoTipViewHolder(parent: ViewGroup): FooterHolder<VideoTipRenderItem>
(LayoutInflater.from(parent.context).inflate(R.layout.daily_report_video_tip_layout,parent,false)){
    private val tipView:TextView = rootView.findViewById(R.id.dailyQuizeReportVideosTip)
    private val hereView: TextView = rootView.findViewById(R.id.dailyQuizeReportVideosHere)
    override fun bind(item: VideoTipRenderItem) {
        // Both branches set visibility explicitly because holders are reused; a holder last bound
        // to a notebook tip would otherwise keep the extra view hidden.
        if (item.tipType == DailyReportFragment.NOTEBOOK_PRACTICE) {
            tipView.setText(R.string.commvideo_report_tip)
            hereView.visibility = View.GONE
        } else {
            tipView.setText(R.string.most_need_videos)
            if(hereView.visibility != View.VISIBLE){
                hereView.visibility = View.VISIBLE
            }
        }
    }
}
