/*
 * Inflates the answer-sheet row and binds it. The title comes from the report total, the cells
 * come from toAnswerSheetItems, and a tap on a cell opens single-request review at that cell's
 * position.
 */
package app.practice.report.personalize.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.report.ui.AnswerSheetView
import com.yy.evnelor.report.ui.ReportListAdapter
import com.yy.evnelor.review.singlerequest.model.ReviewDataItem
import com.yy.evnelor.review.singlerequest.model.ReviewDataList

class AnswerSheetViewHolder(
        parent : ViewGroup
) : FooterHolder<AnswerSheetRenderItem>(
        LayoutInflater.from(parent.context)
                .inflate(
                        R.layout.item_personalize_practice_report_answer_sheet,
                        parent,
                        false)
) {
    private val answerSheetView = itemView.findViewById<AnswerSheetView>(R.id.mPersonalizeAnswerSheetView)

    override fun bind(item: AnswerSheetRenderItem) {
        answerSheetView.setTitle(item.reportData.total)
        answerSheetView.setAnswerSheetData(item.toAnswerSheetItems())
        // The review list is built afresh on every tap from the same datas, in the same order as
        // the cells, so the tapped position picks out the matching question.
        answerSheetView.setItemClick(object : ReportListAdapter.ReportItemClick {
            override fun onItemClick(position: Int) {
                val model = ArrayList<ReviewDataItem>()
                item.reportData.datas?.forEach {
                    // A null user answer or choice is passed on as an empty string, because
                    // ReviewDataItem receives non-null text.
                    model.add(ReviewDataItem(
                            it.questionId,
                            it.isRight,
                            it.userAnswer ?:"",
                            it.userChoice?:""
                    ))
                }

                // The position marks where review starts, for example 2 opens the third question.
                val reviewDataList =  ReviewDataList(model, position)
                EvneLorManager.navService.startSingleReqReview(
                        reviewDataList, mFrom = "9"
                )
            }

        })
    }
}
