/*
 * Render item that pairs a source type with a practice report and creates a fresh challenge view
 * holder for its row.
 */
package app.evnelor.report.render

import android.view.ViewGroup
import mockreport.model.PracticeReport
import com.yy.evnelor.report.dailyreport.adapter.DailyReportChallengeViewHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

class ChallengeRenderItem(val fromType: Int,
                              val result: PracticeReport) : CommonRenderItem{

    override fun createView(parent: ViewGroup): DailyReportChallengeViewHolder {
        return DailyReportChallengeViewHolder(parent)
    }
}
