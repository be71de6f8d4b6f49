/*
 * Row item for one sub-topic entry, holding either a knowledge info or a sub-section info together
 * with a kind.
 */
package app.evnelor.report.render

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.report.dailyreport.DailyReportFragment
import com.yy.evnelor.report.dailyreport.adapter.DailyReportSubTopicInternalVH
import com.yy.evnelor.report.model.ChapterReportSubSectionInfos
import com.yy.evnelor.report.model.ReportKnowledgeInfos
import com.yy.evnelor.ui.adapter.CommonRenderItem

class SubTopicRenderItem : CommonRenderItem{
    /**
     * Both constructors overwrite this default.
     */
    var kind: Int = DailyReportFragment.NOTEBOOK_PRACTICE
    /**
     * Each constructor sets exactly one of the two info fields and leaves the other null, so
     * readers must check which one is present.
     */
    var subSectionInfo: ChapterReportSubSectionInfos? = null
    var knowledgeInfo: ReportKnowledgeInfos? = null

    constructor(kind: Int, reportKnowledgeInfo: ReportKnowledgeInfos) {
        this.knowledgeInfo = reportKnowledgeInfo
        this.kind = kind
    }

    constructor(kind: Int, subSectionInfo: ChapterReportSubSectionInfos) {
        this.subSectionInfo = subSectionInfo
        this.kind = kind
    }

    /**
     * The same holder and layout serve both info variants.
     */
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return DailyReportSubTopicInternalVH (LayoutInflater.from(parent.context).inflate(
        R.layout.report_subtopic_layout, parent, false))
    }
}
