package com.yy.evnelor.practice.browsemode

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.practice.section.SectionPracticeFragment
import org.junit.Assert.assertEquals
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
class PracticeBrowseModeFragmentTest {

    @get:Rule
    val app = AppRule()
    private val steps = PracticeSteps(app)

    private fun showing(question: String) =
        app.waitUntil { (app.currentFragment as? PracticeBrowseModeFragment)?.view?.let { steps.textShown(question, it) } == true }

    @Test
    fun aChaptersExamQuestionsAreBrowsedLeftAndResumedAtTheSavedQuestion() {
        steps.startSignedIn()
        steps.openPracticeTab()
        steps.tapRow(R.id.mHomePracticeRecyclerView, "Maths")
        steps.tapRow(R.id.mChaptersRecyclerView, "Real Numbers")
        steps.testRow(0).findViewById<View>(R.id.statusBtn).performClick()
        showing("What is the HCF of 96 and 404?")
        app.main.findViewById<View>(R.id.nextButton).performClick()
        // The next page's question is fetched when it is reached.
        showing("Which of these numbers is irrational?")
        app.screenshot("browse-question")
        app.main.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        app.waitUntil { app.currentFragment is SectionPracticeFragment }

        app.waitUntil { steps.testRow(0).findViewById<TextView>(R.id.progress)?.text?.toString() == "2/6" }
        val resume = steps.testRow(0).findViewById<TextView>(R.id.statusBtn)
        assertEquals("Resume", resume.text.toString())
        resume.performClick()
        showing("Which of these numbers is irrational?")
    }
}
