/*
 * Opens personalised practice through its deep link and checks four cases: answering, quitting
 * with a reachable backend, quitting without one, and a failed first load. open() waits for the
 * fragment and its first question. answer() chooses, submits and moves on, settling the looper
 * after each tap. Leaving goes through a confirm dialog whose negative button quits, and what the
 * quit does depends on the network and server state set just before it.
 */
package com.yy.evnelor.practice.personalize

import android.app.AlertDialog
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.component.uri.UriHandler
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.practice.personalize.report.PersonalizePracticeReportFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PersonalizePracticeTest {

    @get:Rule
    val app = AppRule()
    private val steps = PracticeSteps(app)

    /**
     * The practiceId query value picks which recommendation loads, and the given first question
     * must be shown before the call returns.
     */
    private fun open(practiceId: String, firstQuestion: String) {
        UriHandler.handleUri("app://evnelor/start/personalizePractice?from=push&practiceId=$practiceId")
        app.waitUntil { app.currentFragment is PersonalizePracticeFragment && steps.textShown(firstQuestion) }
    }

    /**
     * settle() runs between the taps so the submit's result is on screen before Next is pressed.
     */
    private fun answer(question: String, label: String) {
        val root = app.currentFragment!!.requireView()
        steps.choose(root, question, label)
        root.findViewById<View>(R.id.submitButton).performClick()
        app.settle()
        root.findViewById<View>(R.id.nextButton).performClick()
        app.settle()
    }

    @Test
    fun theRecommendedQuestionsAreAnsweredSubmittedOnQuitAndReported() {
        steps.startSignedIn()
        open("p-1", "What is the HCF of 96 and 404?")
        // B is the right answer to the HCF question and A a wrong one to the irrational question,
        // which decides what p-2 starts with below.
        answer("What is the HCF of 96 and 404?", "B")
        app.screenshot("personalize")
        answer("Which of these numbers is irrational?", "A")
        // Leaving asks first; Quit submits what was answered.
        app.main.onBackPressed()
        app.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        app.waitUntil { app.currentFragment is PersonalizePracticeReportFragment }
        // After one right and one wrong answer the report is expected to read 1/9.
        app.waitUntil { app.main.findViewById<TextView>(R.id.report_progress_tv)?.text?.toString() == "1/9" }
        app.screenshot("personalize-report")

        // The next recommendation leaves out the question answered right and starts with the one answered wrong.
        open("p-2", "Which of these numbers is irrational?")
    }

    @Test
    fun aSubmitThatCannotGoOutLeavesThePageUsable() {
        steps.startSignedIn()
        open("p-1", "What is the HCF of 96 and 404?")
        answer("What is the HCF of 96 and 404?", "B")
        // The server stops after one answer, so only the quit's submit fails.
        BackendServer.stop()
        app.main.onBackPressed()
        app.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The failed submit takes its loading cover away again, and the page stays.
        app.waitUntil { !app.main.findViewById<View>(R.id.mPersonalizePracticeLoadingView).isShown }
        assertTrue(app.currentFragment is PersonalizePracticeFragment)
    }

    @Test
    fun offlineQuitLeavesThePage() {
        steps.startSignedIn()
        open("p-1", "What is the HCF of 96 and 404?")
        // With no active network the app sees itself offline while the server still runs, so
        // leaving here depends on the network check, not on a failed request.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Offline, Quit submits nothing and leaves.
        app.main.onBackPressed()
        app.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        app.waitUntil { app.currentFragment !is PersonalizePracticeFragment }
    }

    @Test
    fun whenTheRequestCannotGoOutThePageSaysTheNetworkFailed() {
        steps.startSignedIn()
        // Stopped before the link is handled, so the first request already fails.
        BackendServer.stop()
        UriHandler.handleUri("app://evnelor/start/personalizePractice?from=push&practiceId=p-1")
        app.waitUntil { app.currentFragment is PersonalizePracticeFragment && steps.textShown(app.main.getString(R.string.net_error_tip)) }
    }
}
