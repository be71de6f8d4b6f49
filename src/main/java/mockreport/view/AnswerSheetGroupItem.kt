/*
 * A render item carrying a list of answer-sheet entries; its createView supplies a
 * MockReportAnswerSheetVH. ChoiceGroupViewHolder creates one of these per map entry.
 */
package mockreport.view

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.report.mock.MockReportAnswerSheetVH
import com.yy.evnelor.ui.adapter.CommonRenderItem
import f.o.f.report.answersheet.ReportAnswerSheetItem

class AnswerSheetGroupItem(val sheetList: List<ReportAnswerSheetItem>): CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return MockReportAnswerSheetVH(parent)
    }

}
