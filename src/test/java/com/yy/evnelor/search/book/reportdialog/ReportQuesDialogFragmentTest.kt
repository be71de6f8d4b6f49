/*
 * Searches a photo as a guest and marks the first answer unhelpful. It then checks the report
 * dialog's refusal without a reason and what reached the backend store. shootAndSearch takes the
 * given bytes as the camera's photo through the FilmCamera shadow. The last search_history row's
 * id links the stored report and vote to this search.
 */
package com.yy.evnelor.search.book.reportdialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.search.result.ResultPagerAdapter
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.takephoto.FilmCamera
import com.yy.evnelor.takephoto.openCamera
import com.yy.evnelor.takephoto.shootAndSearch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [FilmCamera::class])
class ReportQuesDialogFragmentTest {

    @get:Rule
    val app = AppRule()

    /**
     * Text of every TextView under view, depth first. The toast has a custom view, so its message
     * is found among its children.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anUnhelpfulAnswerIsDepreciatedAndItsReasonStored() {
        // The path is resolved against the test's working directory.
        val result = app.shootAndSearch(app.openCamera(), File("../stubs/backend/search/page_red.png").readBytes())
        val adapter = result.viewPager!!.adapter as ResultPagerAdapter
        app.waitUntil { adapter.quesItems.isNotEmpty() }
        app.settle()
        // The newest history row belongs to the search just made.
        val search = app.backend.store().select("search_history") { true }.last().get("historyId").asString

        result.requireView().findViewById<View>(R.id.mSolutionFeedbackNo).performClick()
        // The dialog is added under the result page's child fragment manager with this tag and is
        // awaited until its view exists.
        app.waitUntil { result.childFragmentManager.findFragmentByTag("ReportQuesDialogFragment")?.view != null }
        app.settle()
        val dialog = result.childFragmentManager.findFragmentByTag("ReportQuesDialogFragment") as ReportQuesDialogFragment
        app.screenshot("report_question", dialog.dialog!!.window!!.decorView)
        // A guest is offered the problem reasons; Next without one is refused.
        val next = dialog.requireView().findViewById<View>(R.id.mReportSearchQuesNext)
        next.performClick()
        app.settle()
        assertTrue(texts(ShadowToast.getLatestToast().view!!).contains("Please select a reason!"))
        // No report row is stored after the refusal.
        assertEquals(0, app.backend.store().select("question_reports") { true }.size)
        // Picks the first reason in the container; the value stored for it is checked below.
        dialog.requireView().findViewById<ViewGroup>(R.id.mReportSearchQuesReasonContainer).getChildAt(0).performClick()
        next.performClick()
        app.waitUntil { app.backend.store().select("question_reports") { true }.isNotEmpty() }

        val report = app.backend.store().select("question_reports") { true }.single()
        assertEquals(search, report.get("historyId").asString)
        // The report is stored for answer 301, and a "depreciate" vote is stored with it.
        assertEquals("301", report.get("questionId").asString)
        assertEquals("100", report.get("reasons").asString)
        val vote = app.backend.store().select("question_votes") { true }.single()
        assertEquals("depreciate", vote.get("vote").asString)
    }
}
