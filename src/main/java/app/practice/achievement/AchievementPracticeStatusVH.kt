/*
 * Fills the answer sheet view with a fixed title and the item's report rows, then attaches a click
 * handler. A click first reports a section start, then turns every practice detail into a review
 * item and opens a single-request review at the clicked position.
 */
package app.practice.achievement

import android.view.LayoutInflater
import android.view.ViewGroup
import app.wellato.recycler.WellatoEvents
import f.o.f.statistics.achievement.ChapterReporter
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.report.ui.AnswerSheetView
import com.yy.evnelor.report.ui.ReportListAdapter
import com.yy.evnelor.review.singlerequest.model.ReviewDataItem
import com.yy.evnelor.review.singlerequest.model.ReviewDataList

class AchievementPracticeStatusVH(parent: ViewGroup) : FooterHolder<AchievementPracticeItem>(
        LayoutInflater.from(parent.context)
                .inflate(R.layout.item_achievement_practice_status, parent, false)
) {

    override fun bind(item: AchievementPracticeItem) {
        val answerSheetView = view.findViewById<AnswerSheetView>(R.id.mAchieveAnswerSheetView)
        answerSheetView.setTitleRes(R.string.achievement_practice_title)
        answerSheetView.setAnswerSheetData(item.reportDataList)
        // A new handler is created on each bind and captures this item, so clicks use the data
        // bound last.
        answerSheetView.setItemClick(PracticeStatusItemClick(item))
    }

    class PracticeStatusItemClick(val item: AchievementPracticeItem) : ReportListAdapter.ReportItemClick {

        override fun onItemClick(position: Int) {
            ChapterReporter.reportSectionStart(
                    WellatoEvents.grade,
                    item.data.subjectId,
                    item.data.chapterId,
                    item.data.sectionId,
                    WellatoEvents.achievementFrom)
            // Built on every click, with one entry per practice detail in the details' order; the
            // sheet's position is passed unchanged as the starting index.
            val reviewDatas = ArrayList<ReviewDataItem>()
            for (practiceDetail in item.data.practiceDetails) {
                reviewDatas.add(ReviewDataItem(
                        practiceDetail.question.questionId,
                        practiceDetail.isRight,
                        practiceDetail.userAnswer.orEmpty(),
                        practiceDetail.userChoice.orEmpty()))
            }
            EvneLorManager.navService.startSingleReqReview(
                    ReviewDataList(reviewDatas, position), mFrom = "8")
        }

    }

}
