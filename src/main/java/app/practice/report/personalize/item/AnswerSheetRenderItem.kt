/*
 * A report list item that wraps ReportData, turns each answer entry into a ReportListItem holding
 * only its isRight flag, and creates an AnswerSheetViewHolder.
 */
package app.practice.report.personalize.item

import android.view.ViewGroup
import mockreport.model.ReportListItem
import app.toast.footer.FooterHolder
import com.yy.evnelor.practice.personalize.report.ReportData
import com.yy.evnelor.ui.adapter.CommonRenderItem

class AnswerSheetRenderItem(val reportData : ReportData) : CommonRenderItem {

    fun toAnswerSheetItems(): MutableList<ReportListItem> {
        val list = ArrayList<ReportListItem>()
        // If datas is null, the result is an empty list.
        reportData.datas?.forEach {
            list.add(ReportListItem(it.isRight))
        }
        return list
    }

    override fun createView(parent: ViewGroup): FooterHolder<*> =
        AnswerSheetViewHolder(parent)
}
