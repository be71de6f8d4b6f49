/*
 * Robolectric tests for the Me tab's "my questions" and "my answers" pages, run against
 * BackendServer. Each test opens MeTab as a seeded user, clicks a drawer entry, waits for the page
 * fragment, and then polls with app.waitUntil while reading entries from a child fragment's
 * RecyclerView through its FooterAdapter. The last test stops BackendServer before the entry is
 * tapped, so the first load fails and shows a retry text. It restarts the server on DEFAULT_PORT
 * before tapping that text, so the second load succeeds.
 */
package com.yy.evnelor.community.doubt

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.community.doubt.item.MyDoubtItem
import app.myanswer.render.AnswerItem
import app.toast.footer.FooterAdapter
import backend.BackendServer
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

    /**
     * Returns the adapter's backing list. It returns an empty list when the recycler is null, when
     * the adapter is not set yet, or when its list is null, so polling lambdas can call it before
     * the list exists.
     */
    private fun items(recycler: RecyclerView?) = (recycler?.adapter as FooterAdapter<*>?)?.list.orEmpty()

    /** Starts the app as [uid] ([name]), taps [entry] on the Me tab and answers the page it opens. */
    private inline fun <reified T : Fragment> openFromMeTab(uid: Long, name: String, entry: Int): T {
        MeTab.open(app, uid, name).requireView().findViewById<View>(entry).performClick()
        // The click may not have put the page on top yet, and the cast below depends on the wait
        // finishing first.
        app.waitUntil { app.currentFragment is T }
        return app.currentFragment as T
    }

    @Test
    fun myQuestionsListTheUsersOwnQuestionsNewestFirst() {
        val page = openFromMeTab<MyDoubtsFragment>(10001, "Asha", R.id.mDrawerAskDoubts)
        // Assigned inside the polling lambda, so the recycler found on the successful poll is kept
        // for the assertions. On early polls the child fragment or its view may be missing, which
        // is why the lookup uses firstOrNull and safe calls.
        var recycler: RecyclerView? = null
        app.waitUntil {
            recycler = page.childFragmentManager.fragments.filterIsInstance<AskedDoubtsFragment>().firstOrNull()
                ?.view?.findViewById(R.id.mAskedDoubtsRecyclerView)
            // The assertion below keeps exactly two MyDoubtItem entries. Requiring more than two
            // list entries therefore waits for at least one more entry besides the questions.
            items(recycler).size > 2
        }
        app.settle()
        app.screenshot("my_questions")
        // childCount counts the rows laid out as views. This checks that the entries were bound on
        // screen, not only held by the adapter.
        assertTrue(recycler!!.childCount > 2)
        assertEquals(
            listOf("How do I find the roots of x^2 - 5x + 6 = 0?", "Why is the focal length half the radius of curvature?"),
            items(recycler).filterIsInstance<MyDoubtItem>().map { it.doubtInfo.quesDesc }
        )
    }

    @Test
    fun myAnswersListAllAnswersAndTheBestTabNone() {
        val page = openFromMeTab<MyAnswerFragment>(10003, "Meera", R.id.mDrawerAnswers)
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
        // The answers are listed with the higher id first: 803, then 802.
        assertEquals(listOf(803L, 802L), items(recycler).filterIsInstance<AnswerItem>().map { it.answer.answerId })
        // The All tab's label carries the number of answers in brackets.
        assertEquals("All (2)", page.requireView().findViewById<TextView>(R.id.mMyAnswerTotalTabTxt).text.toString())

        page.requireView().findViewById<View>(R.id.mMyAnswerBestTabTxt).performClick()
        app.settle()
        // Idling 500 ms covers the display delay noted above before the Best tab and list are
        // read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals("Best (0)", page.requireView().findViewById<TextView>(R.id.mMyAnswerBestTabTxt).text.toString())
        val best = page.childFragmentManager.fragments.filterIsInstance<MyBestAnswerFragment>().first()
        // The best list has no entries at all, not even a non-answer entry.
        assertEquals(0, items(best.view?.findViewById(R.id.mMyBestAnswerRecyclerView)).size)
    }

    @Test
    fun myAnswersThatFailedToLoadAreListedAfterTryAgain() {
        val me = MeTab.open(app, 10003, "Meera")
        // The server is stopped before the entry is tapped, so the page's first request fails and
        // the error view appears.
        BackendServer.stop()
        app.tap(me.requireView().findViewById<View>(R.id.mDrawerAnswers))
        app.waitUntil { app.currentFragment is MyAnswerFragment }
        val page = app.currentFragment as MyAnswerFragment
        val all = { page.childFragmentManager.fragments.filterIsInstance<MyAllAnswerFragment>().first() }
        // Finds a touchable TextView inside the loading or error view that is shown and reads the
        // net_try_again string. It returns null until the error state is on screen.
        val tryAgain = {
            all().view?.findViewById<View>(R.id.mMyAllAnswerLoadingOrErrorView)?.touchables
                ?.filterIsInstance<TextView>()?.firstOrNull { it.isShown && it.text.toString() == app.main.getString(R.string.net_try_again) }
        }
        app.waitUntil {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            tryAgain() != null
        }
        // The server is restarted before the retry tap, so the repeated request can reach it.
        BackendServer.start(BackendServer.DEFAULT_PORT)
        app.tap(tryAgain()!!)
        var recycler: RecyclerView? = null
        app.waitUntil {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            recycler = all().view?.findViewById(R.id.mMyAllAnswerRecyclerView)
            items(recycler).size >= 2
        }
        // After the retry, the list holds the same answers, in the same order, as in the test
        // above.
        assertEquals(listOf(803L, 802L), items(recycler).filterIsInstance<AnswerItem>().map { it.answer.answerId })
    }
}
