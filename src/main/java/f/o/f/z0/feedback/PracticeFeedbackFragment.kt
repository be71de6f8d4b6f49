/*
 * Shows a bottom-anchored, full-screen dialog in which the user ticks one or more reasons a
 * practice question is faulty and submits them. showFeedbackDialog stores the question ID in the
 * arguments and may log an open event. Three checkboxes fill selectedReasons through bindCheckBox
 * and setReasonSelected. The submit button joins the set with commas and dismisses the dialog. It
 * sends the reasons through FeedbackSubmitter only when both reasons and ID are present, and it
 * logs the choice for some parent screens.
 */
package f.o.f.z0.feedback

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.FragmentManager

import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.practice.passmode.PracticePassModelFragment
import com.yy.evnelor.review.singlerequest.SingleReqQAFragment
import com.yy.evnelor.review.singlerequest.SingleReqReviewQuesFragment
import com.yy.evnelor.review.vote.VotePracticeReviewFragment

class PracticeFeedbackFragment : AbstractDialogFragment() {

    companion object {
        /**
         * The open event is logged only when the current navigation screen is one of three review
         * or pass-mode screens; mFrom is never read.
         */
        fun showFeedbackDialog(fm: FragmentManager, questionId: String, mFrom: String = "") {
            if (NavManager.instance.getCurrentFragment() is SingleReqReviewQuesFragment || NavManager.instance.getCurrentFragment() is VotePracticeReviewFragment
                || NavManager.instance.getCurrentFragment() is PracticePassModelFragment
            ) {
                FeedbackReporter.reportFeedbackOpen(questionId)
            }

            val dialog = PracticeFeedbackFragment()
            val bundle = Bundle()
            bundle.putString("QuestionId", questionId)
            dialog.arguments = bundle
            dialog.show(fm, "PracticeFeedBackFragment")
        }
    }

    override fun getDialogWidth(): Int =
        ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDialogHeight(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int =
        Gravity.BOTTOM

    override fun isFullScreen(): Boolean =
        true

    /**
     * Holds reason strings, not view IDs, so ticking the same box twice adds the string once. A
     * mutable set keeps insertion order, so ticking answer and then question joins their strings
     * in that order.
     */
    private val selectedReasons = mutableSetOf<String>()

    private val submitter = FeedbackSubmitter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.practice_feedback_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.mFeedbackSubmit).setOnClickListener {
            // An empty selection joins to an empty string, which skips the submit below but is
            // still reported as the choice.
            val feedbackStr = selectedReasons.joinToString(",")
            val quesId = arguments?.getString("QuestionId") ?: ""
            dismiss()
            if (selectedReasons.isNotEmpty() && quesId.isNotEmpty()) {
                submitter.submitFeedback(quesId, feedbackStr)
                selectedReasons.clear()
            }

            // This event depends on the parent fragment, not on the navigation screen checked at
            // open time, and it fires even when nothing was submitted.
            when (parentFragment) {
                is SingleReqQAFragment,
                is PracticePassModelFragment -> {
                    FeedbackReporter.reportFeedbackChoice(quesId, feedbackStr)
                }
                else -> { }
            }
        }

        bindCheckBox(requireView().findViewById<AppCompatCheckBox>(R.id.mFeedbackWrongQuestion))
        bindCheckBox(requireView().findViewById<AppCompatCheckBox>(R.id.mFeedbackWrongAnswer))
        bindCheckBox(requireView().findViewById<AppCompatCheckBox>(R.id.mFeedbackPrarseError))
    }

    fun bindCheckBox(cb: AppCompatCheckBox) {
        // All three boxes share this listener, which maps the box's ID to its reason string; an ID
        // it does not know changes nothing.
        cb.setOnCheckedChangeListener { button, check ->
            when (button.id) {
                com.solbevio.doubtgo.R.id.mFeedbackWrongQuestion -> {
                    val reason = getString(R.string.Wrong_Question)
                    setReasonSelected(check, reason)
                }
                com.solbevio.doubtgo.R.id.mFeedbackWrongAnswer -> {
                    val reason = getString(R.string.Wrong_Answer)
                    setReasonSelected(check, reason)
                }
                com.solbevio.doubtgo.R.id.mFeedbackPrarseError -> {
                    val reason = getString(R.string.Parse_Error)
                    setReasonSelected(check, reason)
                }
            }
        }
    }

    fun setReasonSelected(selected: Boolean, reason: String) {
        if (selected) {
            selectedReasons.add(reason)
        } else {
            selectedReasons.remove(reason)
        }
    }
}
