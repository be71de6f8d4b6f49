/*
 * Reaches similar exercises from a photo search, with the camera shadowed by FilmCamera. It
 * answers the rest of the searched question's section and checks the report, then the review of a
 * question picked from the answer card. A second test checks that the title's clock keeps counting
 * after Back and the dialog's positive button. openSimilar() runs the search and scrolls to the
 * practise button; answer() chooses, submits and then taps whichever bottom button the caller
 * names.
 */
package com.yy.evnelor.practice.similar

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.report.ui.ReportFragment
import com.yy.evnelor.review.ReViewQuestionFragment
import com.yy.evnelor.takephoto.FilmCamera
import com.yy.evnelor.takephoto.openCamera
import com.yy.evnelor.takephoto.shootAndSearch
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [FilmCamera::class])
class SimilarExercisesTest {

    @get:Rule
    val app = AppRule()
    private val steps = PracticeSteps(app)

    /**
     * then is Next for all but the last question, where it is Complete.
     */
    private fun answer(question: String, label: String, then: Int) {
        val root = app.currentFragment!!.requireView()
        steps.choose(root, question, label)
        tap(root, R.id.submitButton)
        tap(root, then)
    }

    /** Taps a bottom bar button, which the user must see enabled (Submit once an option is chosen). */
    private fun tap(root: View, id: Int) = steps.tap(root.findViewById(id))

    private fun openSimilar() {
        app.returningUser(10001)
        val page = app.openCamera()
        // The relative path is resolved from the test run's working directory.
        app.shootAndSearch(page, File("../stubs/backend/search/page_red.png").readBytes())
        // The first question's page, scrolled down to its practise row.
        val practise = {
            steps.all(app.main.window.decorView, { it.id == R.id.mPractiseBtn && it.isShown }).firstOrNull()
        }
        // Each poll scrolls every shown list of more than four items to its end, since results may
        // still be loading on the first pass; the wait ends once a practise button is shown.
        app.waitUntil {
            steps.all(app.main.window.decorView, { it is RecyclerView && it.isShown && (it.adapter?.itemCount ?: 0) > 4 })
                .forEach { (it as RecyclerView).scrollToPosition(it.adapter!!.itemCount - 1) }
            practise() != null
        }
        steps.tap(practise()!!)
        app.waitUntil { app.currentFragment is SimilarExercisesFragment }
    }

    @Test
    fun aSearchedQuestionsSimilarQuestionsAreAnsweredReportedAndReviewed() {
        openSimilar()
        // The rest of the searched question's section.
        answer("By Euclid's division lemma, 17 = 5 x 3 + r. What is r?", "B", then = R.id.nextButton)
        app.screenshot("similar-question")
        answer("The HCF of 135 and 225 is", "A", then = R.id.nextButton)
        answer("Any positive odd integer is of the form (q an integer)", "B", then = R.id.completeButton)
        app.waitUntil { app.currentFragment is ReportFragment }
        // B to the lemma question and B to the odd-integer one are right, while A to the HCF of
        // 135 and 225 is wrong, giving 2/3.
        app.waitUntil { app.main.findViewById<TextView>(R.id.report_progress_tv)?.text?.toString() == "2/3" }
        app.screenshot("similar-report")
        // The answer card's second question opens its review.
        steps.all(app.main.window.decorView, { it.hasOnClickListeners() && steps.find(it) { v -> v is TextView && v.text.toString() == "2" } != null })
            .last().performClick()
        // Card item 2 is the section's second question, the one answered wrongly.
        app.waitUntil { app.currentFragment is ReViewQuestionFragment && steps.textShown("The HCF of 135 and 225 is") }
        app.screenshot("similar-review")
    }

    @Test
    fun theTimeRunsOnAfterBackThenContinue() {
        openSimilar()
        val clock = { app.main.findViewById<View>(R.id.similarTitleView).findViewById<TextView>(R.id.leftText).text.toString() }
        app.waitUntil { steps.textShown("By Euclid's division lemma, 17 = 5 x 3 + r. What is r?") }
        app.main.onBackPressed()
        app.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // Read after the positive button; three seconds of main-looper time later the text must
        // differ, showing the clock has resumed.
        val paused = clock()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNotEquals(paused, clock())
    }
}
