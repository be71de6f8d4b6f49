package com.yy.evnelor.community.doubt

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.community.doubt.item.MyDoubtItem
import app.myanswer.render.AnswerItem
import app.toast.footer.FooterAdapter
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.community.answer.my.MyAllAnswerFragment
import com.yy.evnelor.community.answer.my.MyAnswerFragment
import com.yy.evnelor.community.answer.my.MyBestAnswerFragment
import com.yy.evnelor.community.doubt.my.AskedDoubtsFragment
import com.yy.evnelor.community.doubt.my.MyDoubtsFragment
import com.yy.evnelor.home.MeTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MyQuestionsAndAnswersTest {

    @get:Rule
    val app = AppRule()

    private fun items(recycler: RecyclerView?) = (recycler?.adapter as FooterAdapter<*>?)?.list.orEmpty()

    @Test
    fun myQuestionsListTheUsersOwnQuestionsNewestFirst() {
        val me = MeTab.open(app, 10001, "Asha")
        me.requireView().findViewById<View>(R.id.mDrawerAskDoubts).performClick()
        app.waitUntil { app.currentFragment is MyDoubtsFragment }
        val page = app.currentFragment as MyDoubtsFragment
        var recycler: RecyclerView? = null
        app.waitUntil {
            recycler = page.childFragmentManager.fragments.filterIsInstance<AskedDoubtsFragment>().firstOrNull()
                ?.view?.findViewById(R.id.mAskedDoubtsRecyclerView)
            items(recycler).size > 2
        }
        app.settle()
        app.screenshot("my_questions")
        assertTrue(recycler!!.childCount > 2)
        assertEquals(
            listOf("How do I find the roots of x^2 - 5x + 6 = 0?", "Why is the focal length half the radius of curvature?"),
            items(recycler).filterIsInstance<MyDoubtItem>().map { it.doubtInfo.quesDesc }
        )
    }

    @Test
    fun myAnswersListAllAnswersAndTheBestTabNone() {
        val me = MeTab.open(app, 10003, "Meera")
        me.requireView().findViewById<View>(R.id.mDrawerAnswers).performClick()
        app.waitUntil { app.currentFragment is MyAnswerFragment }
        val page = app.currentFragment as MyAnswerFragment
        var recycler: RecyclerView? = null
        app.waitUntil {
            // The list shows what arrived no sooner than 400 ms after the page opened (DelayShowHelper).
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            recycler = page.childFragmentManager.fragments.filterIsInstance<MyAllAnswerFragment>().first()
                .view?.findViewById(R.id.mMyAllAnswerRecyclerView)
            items(recycler).size >= 2
        }
        app.settle()
        app.screenshot("my_answers")
        assertEquals(listOf(803L, 802L), items(recycler).filterIsInstance<AnswerItem>().map { it.answer.answerId })
        assertEquals("All (2)", page.requireView().findViewById<TextView>(R.id.mMyAnswerTotalTabTxt).text.toString())

        page.requireView().findViewById<View>(R.id.mMyAnswerBestTabTxt).performClick()
        app.settle()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals("Best (0)", page.requireView().findViewById<TextView>(R.id.mMyAnswerBestTabTxt).text.toString())
        val best = page.childFragmentManager.fragments.filterIsInstance<MyBestAnswerFragment>().first()
        assertEquals(0, items(best.view?.findViewById(R.id.mMyBestAnswerRecyclerView)).size)
    }
}
