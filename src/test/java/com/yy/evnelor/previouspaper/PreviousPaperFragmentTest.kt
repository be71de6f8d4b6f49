/*
 * Opens past papers through deep links and checks the board list, a paper's first two questions in
 * browse mode, and its Resume state after quitting. A second test checks that a subject's detail
 * list recovers after try again. paperRow() maps a shown title to its row so the row's state view
 * can be clicked and read. The second test stops the stub server before the link, so the first
 * load fails.
 */
package com.yy.evnelor.previouspaper

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.component.uri.UriHandler
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.practice.browsemode.PracticeBrowseModeFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PreviousPaperFragmentTest {

    @get:Rule
    val app = AppRule()
    private val steps = PracticeSteps(app)

    /**
     * Finds the shown title TextView by exact text and returns its parent as the row; null while
     * the list has not loaded.
     */
    private fun paperRow(title: String): View? =
        steps.all(app.main.window.decorView, { it.id == R.id.item_exam_type_text && it.isShown && (it as TextView).text.toString() == title })
            .firstOrNull()?.parent as View?

    @Test
    fun aPastPaperIsFoundByBoardAndSubjectBrowsedAndShownAsResumed() {
        steps.startSignedIn()
        // The home feed's previous-papers card opens this link.
        UriHandler.handleUri("app://evnelor/start/prevPaper?from=home")
        app.waitUntil { app.currentFragment is PreviousPaperFragment }
        // Waits for the CBSE card's test count, which comes from the backend, before clicking it.
        app.waitUntil { app.main.findViewById<View>(R.id.item_cbse)?.findViewById<TextView>(R.id.mExamTypeTestNum)?.text?.toString() == "3 tests" }
        app.screenshot("papers")
        app.main.findViewById<View>(R.id.item_cbse).performClick()
        app.waitUntil { app.currentFragment is PreviousPaperDetailFragment }
        app.waitUntil { paperRow("Class 10 Mathematics Board Paper 2022") != null }
        app.screenshot("papers-maths")
        paperRow("Class 10 Mathematics Board Paper 2022")!!.findViewById<View>(R.id.item_exam_type_state).performClick()
        app.waitUntil { (app.currentFragment as? PracticeBrowseModeFragment)?.view?.let { steps.textShown("By Euclid's division lemma, 17 = 5 x 3 + r. What is r?", it) } == true }
        app.main.findViewById<View>(R.id.nextButton).performClick()
        app.waitUntil { (app.currentFragment as? PracticeBrowseModeFragment)?.view?.let { steps.textShown("The HCF of 135 and 225 is", it) } == true }
        // Back asks first; the dialog's negative button quits the paper.
        app.main.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        app.waitUntil { app.currentFragment is PreviousPaperDetailFragment }
        // After quitting from the second question, the paper's state button is expected to read
        // Resume.
        app.waitUntil { paperRow("Class 10 Mathematics Board Paper 2022")?.findViewById<TextView>(R.id.item_exam_type_state)?.text?.toString() == "Resume" }
    }

    @Test
    fun papersThatFailedToLoadAreListedAfterTryAgain() {
        steps.startSignedIn()
        BackendServer.stop()
        // The home feed's past-paper card of one subject opens this link.
        UriHandler.handleUri("app://evnelor/start/prevPaperDetails?subject=Physics&exam=CBSE")
        // A lambda, so each call looks up the try-again text afresh.
        val tryAgain = {
            steps.all(app.main.window.decorView, { it is TextView && it.isShown && it.text.toString() == app.main.getString(R.string.net_try_again) }).firstOrNull()
        }
        app.waitUntil { app.currentFragment is PreviousPaperDetailFragment && tryAgain() != null }
        // The server is back on its default port before the tap, so the retry can load the Physics
        // list.
        BackendServer.start(BackendServer.DEFAULT_PORT)
        app.tap(tryAgain()!!)
        app.waitUntil { paperRow("Class 10 Physics Board Paper 2023") != null }
    }
}
