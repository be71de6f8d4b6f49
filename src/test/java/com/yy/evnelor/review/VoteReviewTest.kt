/*
 * Covers the review opened from the home vote card's solution button: recovery after a network
 * failure, question feedback sent to the backend store, and the fragment tracker after leaving.
 * Each test enters through PracticeSteps.tapVoteSolution, which returns the question text that the
 * review is then awaited for. The feedback test reaches the dialog through two levels of child
 * fragment managers and reads the "question_feedback" rows to check what was sent.
 */
package com.yy.evnelor.review

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import backend.BackendServer
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.review.singlerequest.SingleReqQAFragment
import com.yy.evnelor.review.vote.VotePracticeReviewFragment
import com.yy.evnelor.wellato.WellatoTracker
import f.o.f.z0.feedback.PracticeFeedbackFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The home vote card's solution button opens the review of the voted question; a fault in it is reported there. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VoteReviewTest {

    @get:Rule
    val app = AppRule()
    private val steps = PracticeSteps(app)

    /**
     * Shared entry for the tests that need the review already loaded with its question.
     */
    private fun openVoteReview() {
        val question = steps.tapVoteSolution()
        app.waitUntil { app.currentFragment is VotePracticeReviewFragment && steps.textShown(question) }
    }

    @Test
    fun theVotedQuestionsSolutionOpensItsReviewOnceTheNetworkIsBack() {
        // The server is stopped from the lambda given to tapVoteSolution, and the review must then
        // show the network error tip instead of the question.
        val question = steps.tapVoteSolution { BackendServer.stop() }
        app.waitUntil { app.currentFragment is VotePracticeReviewFragment && steps.textShown(app.main.getString(R.string.net_error_tip)) }
        // The server is restarted on its default port before the retry is tapped, so the retried
        // request has something to reach.
        BackendServer.start(BackendServer.DEFAULT_PORT)
        val error = app.main.findViewById<View>(R.id.mSingleReqQAErrorView)
        // The retry control is taken as the last visible clickable view found inside the error
        // view.
        steps.all(error, { it.hasOnClickListeners() && it.isShown }).last().performClick()
        app.waitUntil { steps.textShown(question) && !error.isShown }
        app.screenshot("vote-review")
    }

    @Test
    fun aFaultyQuestionIsReportedFromTheReviewAndStored() {
        openVoteReview()
        // The question page is a SingleReqQAFragment child of the review, and the feedback sheet
        // is that page's child, so lookups go through its childFragmentManager.
        val review = (app.currentFragment as VotePracticeReviewFragment).childFragmentManager.fragments.filterIsInstance<SingleReqQAFragment>().first()
        // Opens the feedback sheet and returns its view. single() fails if no sheet or more than
        // one sheet is open.
        val dialog = {
            steps.all(review.requireView(), { it.id == R.id.mReviewFeedback && it.isShown }).first().performClick()
            app.settle()
            review.childFragmentManager.fragments.filterIsInstance<PracticeFeedbackFragment>().single().requireView()
        }
        var sheet = dialog()
        // Checked reasons in the order checked; one checked and unchecked again is left out.
        for (box in listOf(R.id.mFeedbackPrarseError, R.id.mFeedbackWrongQuestion, R.id.mFeedbackWrongAnswer, R.id.mFeedbackPrarseError)) {
            sheet.findViewById<CheckBox>(box).performClick()
        }
        app.screenshot("vote-review-feedback", sheet.rootView)
        sheet.findViewById<View>(R.id.mFeedbackSubmit).performClick()
        // All stored feedback rows, unfiltered.
        val reports = { app.backend.store().select("question_feedback") { true } }
        app.waitUntil { reports().isNotEmpty() }
        assertEquals("Wrong question,Wrong answer", reports().single().get("reason").asString)
        // The toast is read from its custom view's tv_message when present, otherwise as plain
        // toast text.
        val toast = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() }
        app.waitUntil { toast() == app.main.getString(R.string.practice_feedback_str) }

        // Submitted with no reason checked, the dialog closes and reports nothing.
        sheet = dialog()
        sheet.findViewById<View>(R.id.mFeedbackSubmit).performClick()
        app.settle()
        // An empty list means the sheet was dismissed.
        assertEquals(listOf<Any>(), review.childFragmentManager.fragments.filterIsInstance<PracticeFeedbackFragment>())
        // Still one row, so the empty submission stored nothing.
        assertEquals(1, reports().size)
    }

    @Test
    fun leavingTheReviewLeavesTheHomePageOnTopOfTheTracker() {
        openVoteReview()
        val review = app.currentFragment!!
        // Back closes the review and returns to the home page.
        app.main.onBackPressed()
        // Gone for good: destroyed and detached from the activity.
        app.waitUntil { review.activity == null }
        // The review's question page never pushed itself, so it takes nobody's entry with it.
        assertEquals(HomeFragment::class.java, WellatoTracker.getCurrentFragmentClass())
    }
}
