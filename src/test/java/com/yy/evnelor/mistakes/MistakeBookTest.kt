/*
 * Exercises a returning user's mistake book through the real repository and list page against the
 * local backend. Questions are saved with the same repository call the app's pages use. The
 * store's mistakes table is checked alongside the list's adapter, whose count is the saved
 * questions plus a header and a footer. The tests cover deleting by long press, opening the redo
 * page, a refresh that fails with the server stopped, and a question detail that draws a formula
 * as an image span inside its text.
 */
package com.yy.evnelor.mistakes

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.evnelor.letexmath.CenteredImageSpan
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.home.MeTab
import com.yy.evnelor.mistakes.addmistke.AddMistakeListFeedBackRepository
import com.yy.evnelor.mistakes.detail.QuestionDetailFragment
import com.yy.evnelor.mistakes.list.MistakeListFragment
import com.yy.evnelor.mistakes.list.view.ClickTouchPointLayout
import com.yy.evnelor.practice.oldpractice.PracticeFragment
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.qa.QuestionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The mistake book of a returning user: questions saved to it are listed, one is deleted, the rest retried. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MistakeBookTest {

    @get:Rule
    val app = AppRule()

    /**
     * Reads the backend's mistakes rows for uid 10001, the user the saves below are expected to
     * land under.
     */
    private fun mistakes() = app.backend.store().select("mistakes") { it.get("uid").asLong == 10001L }

    /** Saves the question to the book as the result and practice pages do; answers whether it was stored. */
    private fun save(questionId: String): Boolean {
        // A fresh repository for each call means addResult starts null, so the wait below stops
        // only at this call's reply.
        val repository = AddMistakeListFeedBackRepository()
        repository.addMistake2List(QAItem().apply { this.questionId = questionId }, null)
        app.waitUntil { repository.addResult.value != null }
        return repository.addResult.value!!.reponseResult
    }

    private fun items(list: MistakeListFragment): RecyclerView = list.requireView().findViewById(R.id.mistake_list_recycleview)

    @Test
    fun mistakesAreListedDeletedAndRetried() {
        val me = MeTab.open(app)
        listOf("301", "303", "305").forEach { assertEquals(true, save(it)) }
        // A question the backend does not hold is not saved.
        assertFalse(save("999"))
        assertEquals(3, mistakes().size)

        me.requireView().findViewById<View>(R.id.mTvMyMistakeList).performClick()
        app.waitUntil { (app.currentFragment as? MistakeListFragment)?.view != null }
        val list = app.currentFragment as MistakeListFragment
        // The count header, three questions and the list's footer.
        app.waitUntil { items(list).adapter?.itemCount == 5 }
        app.settle()
        app.screenshot("mistake_list")

        // A long press on a question offers to delete it.
        val first = items(list).findViewHolderForAdapterPosition(1)!!.itemView as ClickTouchPointLayout
        // An ACTION_DOWN at (10, 10) is sent before the long click, as a real press would send it.
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        first.performLongClick()
        // The delete action lives in the latest popup window shown by the application, which
        // Robolectric's shadow keeps track of.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.mTvMistakeListPopupDelete).performClick()
        // Deleting one of three questions leaves the header, two questions and the footer: four
        // items. The backend drops to two rows.
        app.waitUntil { items(list).adapter?.itemCount == 4 }
        assertEquals(2, mistakes().size)

        // Practise them again opens the redo page.
        list.requireView().findViewById<View>(R.id.btn_mistake_list_bottom).performClick()
        app.waitUntil { app.currentFragment is PracticeFragment }
    }

    @Test
    fun afterARefreshFailsOfflineTheQuestionsCanStillBeSelected() {
        val me = MeTab.open(app)
        listOf("301", "303").forEach { assertEquals(true, save(it)) }
        app.tap(me.requireView().findViewById(R.id.mTvMyMistakeList))
        app.waitUntil { (app.currentFragment as? MistakeListFragment)?.view != null }
        val list = app.currentFragment as MistakeListFragment
        app.waitUntil { items(list).adapter?.itemCount == 4 }
        app.settle()
        // Offline, a pull to refresh fails and the questions stay listed.
        BackendServer.stop()
        val refresh = list.requireView().findViewById<SwipeRefreshLayout>(R.id.mistake_list_refresh_layout)
        // With the server stopped, the refresh has to end with isRefreshing false, and the two
        // saved questions remain in the adapter.
        app.pullToRefresh(refresh)
        app.waitUntil { !refresh.isRefreshing }
        app.settle()
        // Editing the book shows each question's check box.
        app.tap(list.requireView().findViewById(R.id.mIvRight))
        app.settle()
        // Position 1 is the first question, right after the count header.
        assertEquals(View.VISIBLE, items(list).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.img_mistake_list_check).visibility)
    }

    @Test
    fun aSavedQuestionOpensWithItsFormulaDrawnInTheText() {
        val me = MeTab.open(app)
        listOf("301", "303").forEach { assertEquals(true, save(it)) }
        me.requireView().findViewById<View>(R.id.mTvMyMistakeList).performClick()
        app.waitUntil { (app.currentFragment as? MistakeListFragment)?.view != null }
        val list = app.currentFragment as MistakeListFragment
        app.waitUntil { items(list).adapter?.itemCount == 4 }
        app.settle()
        // The newest first: 303, "The roots of \\(x^2 - 5x + 6 = 0\\) are".
        items(list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        app.waitUntil { (app.currentFragment as? QuestionDetailFragment)?.view != null }
        val detail = app.currentFragment as QuestionDetailFragment
        val question = detail.requireView().findViewById<QuestionView>(R.id.mQuestionDetailQuestionView).quesTxt
        // The formula span is not there when the view first appears, so the test waits until at
        // least one is found.
        app.waitUntil { formulas(question).isNotEmpty() }
        app.settle()
        app.screenshot("mistake_detail")
        // single() requires exactly one formula span in the question text.
        val bitmap = (formulas(question).single().drawable as BitmapDrawable).bitmap
        assertTrue(bitmap.width > 20 && bitmap.height > 10)
        // Counts the pixels with nonzero alpha over the whole bitmap. Any drawn pixel shows the
        // formula was rendered rather than left blank.
        val drawn = (0 until bitmap.width).sumOf { x -> (0 until bitmap.height).count { y -> Color.alpha(bitmap.getPixel(x, y)) > 0 } }
        assertTrue("formula bitmap is empty", drawn > 0)
        // The texts of all TextViews in the question view are joined, and the plain words before
        // the formula must come first.
        val text = (texts(question).map { it.text.toString() }).joinToString("")
        assertTrue(text, text.startsWith("The roots of "))
    }

    /**
     * Collects every TextView in the tree depth first, including the view itself when it is one.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Gathers CenteredImageSpan objects from each TextView whose text is Spanned. A plain String
     * yields none.
     */
    private fun formulas(view: View): List<CenteredImageSpan> =
        texts(view).flatMap { (it.text as? Spanned)?.getSpans(0, it.text.length, CenteredImageSpan::class.java)?.toList() ?: emptyList() }
}
