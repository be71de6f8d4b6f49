package app.evnelor.report.render

import android.view.ViewGroup
import mockreport.model.QuestionItem2
import app.toast.footer.FooterHolder
import com.yy.evnelor.report.dailyreport.adapter.DailyReportAnserSheetViewHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

//个人报告答题卡
class AnswerSheetRenderItem(val reviewFrom: Int, val practiceId : String?,
                            val items: List<QuestionItem2>?,
                            val gameReportFrom: String = "") : CommonRenderItem{

    /**
     * The holder type is fixed whatever the data. practiceId and items may be null, and gameReportFrom
     * defaults to empty.
     */
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return DailyReportAnserSheetViewHolder(parent)
    }
}
