/*
 * Binds an AnswerHeaderItem to its solution and video header view. Solution and video taps go to
 * listeners that write into the item's view model, and feedback taps open a dialog through the
 * holder's fragment. Every bind sets all three click handlers again, so a reused holder always
 * acts on the item it was last bound to.
 */
package review.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import f.o.f.z0.feedback.PracticeFeedbackFragment
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.review.view.SolutionVideoHeaderView

class AnswerHeaderHolder(parent: ViewGroup) : FooterHolder<AnswerHeaderItem>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_review_qa_answer_header, parent, false)
) {
    private val headerView: SolutionVideoHeaderView =
        itemView.findViewById(R.id.mReviewQASolutionHeaderView)

    override fun bind(item: AnswerHeaderItem) {
        headerView.updateSelection(item.expanded, false)
        headerView.setSolutionClick(SolutionClickListener(item))
        headerView.setVideoTitleVisible(item.videoTitleVisible)
        headerView.setVideoClick(VideoClickListener(item))
        headerView.setFeedbackClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // If the holder has no fragment, or that fragment has no child fragment manager,
                // the tap does nothing. A null question id is passed on as an empty string.
                fragment?.childFragmentManager?.let {
                    PracticeFeedbackFragment.showFeedbackDialog(
                        it, item.qaitem.questionId ?: ""
                    )
                }
            }
        })
    }
}
