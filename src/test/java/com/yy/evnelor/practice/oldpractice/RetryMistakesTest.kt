/*
 * Seeds two mistake-book entries straight into the backend store, then starts a retry through the
 * mistake list's click listener and answers both questions in the practice screen. answer picks an
 * option, submits it, then presses the given navigation button, settling after each step so that
 * the next view exists. The test ends on the report.
 */
package com.yy.evnelor.practice.oldpractice

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.mistakes.list.MistakeListFragment
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.report.ui.ReportFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RetryMistakesTest {

    @get:Rule
    val app = AppRule()
    private val steps = PracticeSteps(app)

    /** A question the user saved to the mistake book [minutesAgo] minutes ago. */
    private fun mistake(questionId: Long, minutesAgo: Long) {
        val row = JsonObject()
        row.addProperty("uid", 10001L)
        row.addProperty("questionId", questionId)
        row.addProperty("subjectId", 1L)
        // Worked example: 5 minutes ago is later than 30 minutes ago, so question 302 is the
        // latest entry.
        row.addProperty("time", System.currentTimeMillis() - minutesAgo * 60_000L)
        app.backend.store().insert("mistakes", row)
    }

    private fun answer(question: String, label: String, then: Int) {
        val practice = app.currentFragment as PracticeFragment
        steps.choose(practice.requireView(), question, label)
        app.settle()
        // Submit comes before the navigation button. That button is Next for the first question
        // and Complete for the last.
        practice.requireView().findViewById<View>(R.id.submitButton).performClick()
        app.settle()
        practice.requireView().findViewById<View>(then).performClick()
        app.settle()
    }

    @Test
    fun theMistakeBookIsRetriedMarkedAndReported() {
        steps.startSignedIn()
        mistake(324, minutesAgo = 30)
        mistake(302, minutesAgo = 5)
        // The mistake list's retry button.
        MistakeListFragment.NavClickListener.onClick(app.main.window.decorView)
        app.waitUntil { app.currentFragment is PracticeFragment }
        // Latest mistake first.
        answer("Which of these numbers is irrational?", "C", then = R.id.nextButton)
        app.screenshot("retry-question")
        answer("Which of these is rational?", "A", then = R.id.completeButton)
        app.waitUntil { app.currentFragment is ReportFragment }
        // The report's progress text reads 1/2 for the two retried questions.
        app.waitUntil { app.main.findViewById<TextView>(R.id.report_progress_tv)?.text?.toString() == "1/2" }
        app.screenshot("retry-report")
    }
}
