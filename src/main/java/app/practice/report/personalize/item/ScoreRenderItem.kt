/*
 * A report list item that wraps ReportData, works out the score percentage and creates the score
 * header holder.
 */
package app.practice.report.personalize.item

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.practice.personalize.report.ReportData
import com.yy.evnelor.ui.adapter.CommonRenderItem

class ScoreRenderItem(
        val reportData: ReportData
) : CommonRenderItem {

    /**
     * The division uses floats and toInt truncates, so 7 of 9 gives 77.77 and then 77. With rights
     * and total both 0, the NaN converts to 0.
     */
    fun getScorePercent() = ((reportData.rights.toFloat()/reportData.total.toFloat()) * 100).toInt()

    override fun createView(parent: ViewGroup): FooterHolder<*> =
        ScoreHeaderViewHolder(parent)
}
