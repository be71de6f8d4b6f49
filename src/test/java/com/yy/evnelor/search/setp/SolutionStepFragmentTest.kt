/*
 * Drives a photo search from the camera page through to the solution-step page and checks how that
 * page lays out its steps. The camera is opened and a stub page image is shot with the CameraSteps
 * helpers on the shared AppRule. The test then waits on the result adapter and on a tagged answer
 * view before clicking it. Once the step page settles, it checks the method title, the pager's
 * page count, and that every step row fits inside its list.
 */
package com.yy.evnelor.search.setp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.search.result.ResultPagerAdapter
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.model.result.QuestSolveAnswer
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [FilmCamera::class])
class SolutionStepFragmentTest {

    @get:Rule
    val app = AppRule()

    /**
     * Depth-first search returning the first view whose tag is a QuestSolveAnswer. A tagged
     * ViewGroup is returned before its children are visited, and null comes back when no view in
     * the tree carries such a tag.
     */
    private fun answerView(view: View): View? = when {
        view.tag is QuestSolveAnswer -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { answerView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aSolvedAnswerOpensItsStepsOneMethodAPage() {
        val result = app.shootAndSearch(app.openCamera(), File("../stubs/backend/search/page_green.png").readBytes())
        val adapter = result.viewPager!!.adapter as ResultPagerAdapter
        // Waits in two stages, because the adapter's items arrive before the page views that hold
        // the answer have been built.
        app.waitUntil { adapter.quesItems.isNotEmpty() }
        app.waitUntil { answerView(result.requireView()) != null }

        answerView(result.requireView())!!.performClick()
        app.waitUntil { app.currentFragment is SolutionStepFragment }
        // Lets the step pages finish laying out, so the screenshot and the row measurements below
        // see their final sizes.
        app.settle(1000)
        app.screenshot("solution_steps")
        val page = app.currentFragment!!.requireView()
        assertEquals("Factorising", page.findViewById<TextView>(R.id.mTvMethod).text.toString())
        assertEquals(2, page.findViewById<ViewPager>(R.id.mStepViewPager).adapter!!.count)
        // Each method's page shows the question's row and every one of its steps (3 and 2), each within the page.
        val pager = page.findViewById<ViewPager>(R.id.mStepViewPager)
        // The pager's attached children are its built pages. With two pages and ViewPager's
        // default offscreen limit of one, both pages are attached.
        val lists = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<RecyclerView>(R.id.mRvStep) }
        // RecyclerView's childCount counts only the rows it has laid out, so a step that did not
        // fit would lower these counts.
        assertEquals(listOf(4, 3), lists.map { it.childCount })
        // Each row must end within its own list's height, so no step is cut off at the bottom.
        assertTrue(lists.all { rv -> (0 until rv.childCount).all { rv.getChildAt(it).bottom <= rv.height } })
    }
}
