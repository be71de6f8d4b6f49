/*
 * Opens the community leaderboard web page from the questions tab's trophy, as a returning user.
 * PageScript.invoke then plays the calls the page's script makes. show_play_icon reveals a
 * right-hand icon that loads the coin rules page. goto_person_info opens a user's profile, and
 * from its buttons the tests reach that user's questions or answers and check their ids in order.
 */
package com.yy.evnelor.community.doubt

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.community.doubt.item.MyDoubtItem
import app.myanswer.render.AnswerItem
import app.toast.footer.FooterAdapter
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.community.answer.other.view.OtherAnswerFragment
import com.yy.evnelor.community.doubt.other.view.OtherDoubtFragment
import com.yy.evnelor.community.gold.web.CommunityWebFragment
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.my.detail.view.MyDetailFragment
import com.yy.evnelor.web.PageScript
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The questions tab's trophy: the community leaderboard page, its coin rules and the users it lists. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CommunityLeaderboardTest {

    @get:Rule
    val app = AppRule()

    /**
     * uid defaults to 10001. aListedUsersQuestionsAndAnswers signs in as 10002, so the profiles it
     * opens belong to other users.
     */
    private fun openLeaderboard(uid: Long = 10001): WebView {
        app.returningUser(uid)
        app.launch()
        val home = app.currentFragment as HomeFragment
        home.requireView().findViewById<View>(R.id.doubtListLayout).performClick()
        // The trophy is clicked only once it is on screen after the tab switch.
        app.waitUntil { home.view?.findViewById<View>(R.id.doubtListFragmentTrophy)?.isShown == true }
        home.requireView().findViewById<View>(R.id.doubtListFragmentTrophy).performClick()
        app.waitUntil { app.currentFragment is CommunityWebFragment }
        val web = app.currentFragment!!.requireView().findViewById<WebView>(R.id.mWebView)
        // substringBefore('?') drops any query the app adds, so only the base URL and path are
        // compared.
        assertEquals(app.backend.baseUrl() + "/h5/leaderBoard", shadowOf(web).lastLoadedUrl?.substringBefore('?'))
        return web
    }

    /**
     * Returns an empty list while the recycler or its adapter is still null, so wait conditions
     * can run before the list exists.
     */
    private fun items(recycler: RecyclerView?) = (recycler?.adapter as FooterAdapter<*>?)?.list.orEmpty()

    @Test
    fun thePagesPlayIconOpensTheCoinRules() {
        val web = openLeaderboard()
        // What the page's script does on load: window.AndroidJSInterfaceV2.invoke("community", "show_play_icon", '{"is_show":true}', "onAnswer").
        PageScript.invoke(web, "community", "show_play_icon", "{\"is_show\":true}", "onAnswer")
        val page = app.currentFragment!!
        // The icon shows only after the script call has been handled.
        app.waitUntil { page.requireView().findViewById<View>(R.id.mIvRight).isShown }
        page.requireView().findViewById<View>(R.id.mIvRight).performClick()
        app.settle()
        assertEquals(app.backend.baseUrl() + "/h5/getCoinDescription", shadowOf(web).lastLoadedUrl)
        // A non-null file shows the backend holds a page at that path, so the loaded URL leads to
        // real content.
        assertEquals(true, app.backend.store().getFile("/h5/getCoinDescription") != null)
        app.screenshot("coin_rules")
    }

    /** Opens the profile of [uid] from the leaderboard page, as its row does, and taps [button] there. */
    private fun openFromProfile(web: WebView, uid: Long, button: Int) {
        // The uid goes into the JSON argument unquoted, as a number.
        PageScript.invoke(web, "leaderBoard", "goto_person_info", "{\"uid\":$uid}", "onAnswer")
        app.waitUntil { (app.currentFragment as? MyDetailFragment)?.view?.findViewById<View>(button)?.isShown == true }
        // Lets the profile finish drawing before its button is tapped.
        app.settle()
        app.currentFragment!!.requireView().findViewById<View>(button).performClick()
    }

    @Test
    fun aListedUsersQuestionsAndAnswers() {
        val web = openLeaderboard(10002)
        openFromProfile(web, 10001, R.id.mMyDetailQuestions)
        app.waitUntil { app.currentFragment is OtherDoubtFragment }
        val questions = app.currentFragment!!.view?.findViewById<RecyclerView>(R.id.mOtherDoubtRecyclerView)
        // Filtering to MyDoubtItem skips any other item kinds the adapter holds.
        app.waitUntil { items(questions).filterIsInstance<MyDoubtItem>().size == 2 }
        app.settle()
        app.screenshot("other_questions")
        // More than two children shows the rows are laid out on screen, not only held by the
        // adapter.
        assertTrue(questions!!.childCount > 2)
        // 704 comes before 702, the same order the questions tab uses.
        assertEquals(listOf(704L, 702L), items(questions).filterIsInstance<MyDoubtItem>().map { it.doubtInfo.quesId })

        // Two back presses go from the questions list to the profile and then to the leaderboard,
        // so the same WebView can be driven again.
        app.main.onBackPressed()
        app.waitUntil { app.currentFragment is MyDetailFragment }
        app.main.onBackPressed()
        app.waitUntil { app.currentFragment is CommunityWebFragment }
        openFromProfile(web, 10003, R.id.mMyDetailAnswers)
        app.waitUntil { app.currentFragment is OtherAnswerFragment }
        val answers = app.currentFragment!!.view?.findViewById<RecyclerView>(R.id.mOtherAnswerRecyclerView)
        app.waitUntil { items(answers).filterIsInstance<AnswerItem>().size == 2 }
        // 803 comes before 802, so answer ids also come in descending order.
        assertEquals(listOf(803L, 802L), items(answers).filterIsInstance<AnswerItem>().map { it.answer.answerId })
    }
}
