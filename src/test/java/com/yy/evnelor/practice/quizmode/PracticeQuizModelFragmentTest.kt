package com.yy.evnelor.practice.quizmode

import android.view.View
import android.widget.TextView
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.report.dailyreport.DailyReportFragment
import com.yy.evnelor.ui.qa.PracticeSelectableOptionView
import org.junit.Assert.assertEquals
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

    @Test
    fun aTimedChapterQuizIsSubmittedAndItsReportScoresTheRightAnswers() {
        steps.startSignedIn()
        steps.openPracticeTab()
        steps.tapRow(R.id.mHomePracticeRecyclerView, "Maths")
        steps.tapRow(R.id.mChaptersRecyclerView, "Real Numbers")
        steps.testRow(1).findViewById<View>(R.id.statusBtn).performClick()
        app.waitUntil { app.currentFragment is PracticeQuizModelFragment }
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
}
