package com.yy.evnelor.practice.quizmode

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.module.youtube.YouTubeDetailFragment
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.report.dailyreport.DailyReportFragment
import com.yy.evnelor.ui.qa.PracticeSelectableOptionView
import com.yy.evnelor.video.row
import com.yy.evnelor.video.runUntil
import com.yy.evnelor.video.shownWithText
import com.yy.evnelor.video.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PracticeQuizModelFragmentTest {

    @get:Rule
    val app = AppRule()
    private val steps = PracticeSteps(app)

    private val quiz: PracticeQuizModelFragment get() = app.currentFragment as PracticeQuizModelFragment

    /** Picks an option of the page showing the question (or none), then goes on with Next. */
    private fun answer(question: String, label: String?) {
        app.waitUntil { steps.textShown(question, quiz.requireView()) }
        val page = steps.find(quiz.requireView()) { it.isShown && it.javaClass.simpleName == "RecyclerView" && steps.textShown(question, it) }!!
        if (label != null) {
            steps.all(page, { it is PracticeSelectableOptionView && it.isShown })
                .first { steps.find(it) { v -> v is TextView && v.text.toString() == label } != null }.performClick()
        }
        quiz.requireView().findViewById<View>(R.id.nextButton).performClick()
        app.settle()
    }

    /** From the start to the timed quiz of Real Numbers (sections 201 and 202). */
    private fun startQuiz() {
        steps.startSignedIn()
        steps.openPracticeTab()
        steps.tapRow(R.id.mHomePracticeRecyclerView, "Maths")
        steps.tapRow(R.id.mChaptersRecyclerView, "Real Numbers")
        steps.testRow(1).findViewById<View>(R.id.statusBtn).performClick()
        app.waitUntil { app.currentFragment is PracticeQuizModelFragment }
    }

    @Test
    fun aTimedChapterQuizIsSubmittedAndItsReportScoresTheRightAnswers() {
        startQuiz()
        answer("What is the HCF of 96 and 404?", "B")
        app.screenshot("quiz-question")
        answer("Which of these numbers is irrational?", "A")
        answer("By Euclid's division lemma, 17 = 5 x 3 + r. What is r?", "B")
        answer("The HCF of 135 and 225 is", null)
        answer("Any positive odd integer is of the form (q an integer)", null)
        // Next on the last question submits the quiz and opens its report.
        answer("Which of these is rational?", "C")
        app.waitUntil { app.currentFragment is DailyReportFragment }
        app.waitUntil { app.main.findViewById<TextView>(R.id.dailyQuizeProgressRightTv)?.text?.toString() == "3" }
        app.screenshot("quiz-report")
        // The chapter's quiz row now shows the stored result: 3 of the 4 answers right.
        app.main.onBackPressed()
        app.waitUntil { steps.testRow(1).findViewById<TextView>(R.id.accuracy)?.text?.toString()?.startsWith("75") == true }
    }

    /** The report analyses each section by its right answers; the section answered wrongly offers its YouTube lesson as a weak point. */
    @Test
    fun aQuizReportShowsTheWrongSectionInItsAnalysisAndItsWeakPointVideo() {
        startQuiz()
        answer("What is the HCF of 96 and 404?", "B")
        answer("Which of these numbers is irrational?", "A")
        answer("By Euclid's division lemma, 17 = 5 x 3 + r. What is r?", "B")
        answer("The HCF of 135 and 225 is", "C")
        answer("Any positive odd integer is of the form (q an integer)", "B")
        answer("Which of these is rational?", "C")
        app.waitUntil { app.currentFragment is DailyReportFragment }
        val screen = app.main.window.decorView
        app.runUntil { screen.shows("1.Euclid's Division Lemma:100%") && screen.shows("2.Irrational Numbers:50%") }
        // No list loads more sections: no "Loading..." row stays under them.
        assertFalse(screen.shows("Loading..."))
        // The list's end, as a user scrolls to it: only section 202's YouTube lesson is a weak point.
        val list = screen.findViewById<RecyclerView>(R.id.dailyReportRecy)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        app.runUntil { screen.shows("Proving root 2 is irrational") }
        assertFalse(screen.shows("Euclid's algorithm for the HCF"))
        app.screenshot("quiz-report-weak-point")
        screen.shownWithText(R.id.mIvPlayerItemTitle, "Proving root 2 is irrational").row().performClick()
        app.runUntil { app.currentFragment is YouTubeDetailFragment && screen.shows("Proving root 2 is irrational") }
    }
}
