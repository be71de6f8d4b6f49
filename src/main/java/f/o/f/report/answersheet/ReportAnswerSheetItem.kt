/*
 * Wraps a ReportListItem as a render item whose createView returns a new ReportAnswerSheetVH for
 * the given parent.
 */
package f.o.f.report.answersheet

import android.view.ViewGroup
import mockreport.model.ReportListItem
import app.toast.footer.FooterHolder
import com.yy.evnelor.report.ui.ReportAnswerSheetVH
import com.yy.evnelor.ui.adapter.CommonRenderItem

class ReportAnswerSheetItem(val reportItem: ReportListItem) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return ReportAnswerSheetVH(parent)
    }
}
