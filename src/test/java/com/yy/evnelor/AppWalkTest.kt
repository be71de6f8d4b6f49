package com.yy.evnelor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.example.share.SharePreProcessUtil
import app.search.result.ResultPagerAdapter
import com.yy.evnelor.community.doubt.CommunityQuestionFragment
import com.yy.evnelor.community.friends.detail.view.CommunityPostDetailFragment
import com.yy.evnelor.gamequiz.BookGameFragment
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.home.MeTab
import com.yy.evnelor.mistakes.list.MistakeListFragment
import com.yy.pushsvc.model.NotificationDispatcher
import com.yy.evnelor.previouspaper.PreviousPaperFragment
import com.yy.evnelor.takephoto.FilmCamera
import com.yy.evnelor.takephoto.shootAndSearch
import com.yy.evnelor.takephoto.tapCamera
import com.yy.evnelor.video.tabs.VideoTabsFragment
import com.yy.evnelor.video.runUntil
import com.yy.evnelor.video.shows
import evnelor.config.ApiEndpoints
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * From the start through home to one screen of each area, the ways users reach them: a tab, the camera button, an
 * entry of the Me tab, app links, a push tap and shared links, each showing what the local backend holds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [FilmCamera::class])
class AppWalkTest {

    @get:Rule
    val app = AppRule()

    private val screen: View get() = app.main.window.decorView

    /** An intent tapped while the app runs: the system starts LauncherActivity, which hands it to the running MainActivity. */
    private fun tap(intent: Intent) {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.main, shadowOf(launcher).nextStartedActivity)
    }

    private fun link(uri: String) = tap(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

    @Test
    fun eachAreaOpensFromHomeWithItsData() {
        val store = app.backend.store()
        listOf(301L, 303L).forEach {
            store.insert("mistakes", com.google.gson.JsonObject().apply {
                addProperty("uid", 10001L); addProperty("questionId", it); addProperty("subjectId", 1L)
                addProperty("time", System.currentTimeMillis())
            })
        }
        // The Me tab, by its tab, with the user's profile.
        val me = MeTab.open(app)
        assertEquals("120", MeTab.text(me, R.id.mTvMeGold))
        assertEquals(HomeFragment::class, app.currentFragment!!::class)

        // Photo search, by the camera button: the photo of a stored page finds its questions.
        val result = app.shootAndSearch(app.tapCamera(), File("../stubs/backend/search/page_red.png").readBytes())
        app.runUntil { (result.viewPager?.adapter as? ResultPagerAdapter)?.quesItems?.map { it.questionId } == listOf("301", "302") }
        repeat(3) { if (app.currentFragment !is HomeFragment) app.main.onBackPressed().also { app.settle() } }

        // The mistake book, by its entry on the Me tab.
        me.requireView().findViewById<View>(R.id.mTvMyMistakeList).performClick()
        app.runUntil { app.currentFragment is MistakeListFragment && screen.shows("What is the HCF of 96 and 404?") }

        // The video library, by an app link.
        link("app://evnelor/start/videotabs")
        app.runUntil { app.currentFragment is VideoTabsFragment && screen.shows("Real Numbers") }

        // Past papers, by a push tap.
        val payload = JSONObject().put("title", "Past papers").put("action", "app://evnelor/start/prevPaper").put("pushId", 8).toString()
        NotificationDispatcher.dispacthMsg(app.main, "yypush", JSONObject().put("payload", payload).put("msgid", 43).toString())
        val shown = shadowOf(app.main.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).allNotifications
        tap(shadowOf(shown.last().contentIntent).savedIntent)
        app.runUntil { app.currentFragment is PreviousPaperFragment && screen.shows("3 tests") }

        // A community question, by a shared link.
        val timestamp = 1765830000123456L
        link(ApiEndpoints.instance.shareUrl + "?destination=community_question&qid=" +
            SharePreProcessUtil.encryptString("704", timestamp.toString().toByteArray()) + "&timestamp=" + timestamp)
        app.runUntil { app.currentFragment is CommunityQuestionFragment && screen.shows("How do I find the roots of x^2 - 5x + 6 = 0?") }
        app.screenshot("walk_question")

        // A community post with its replies, by a shared link.
        link(ApiEndpoints.instance.shareUrl + "?destination=community_post&postId=" +
            SharePreProcessUtil.encryptString("802", timestamp.toString().toByteArray()) + "&timestamp=" + timestamp)
        app.runUntil { app.currentFragment is CommunityPostDetailFragment && screen.shows("Does anyone have a trick") && screen.shows("I just draw the triangle") }
        app.screenshot("walk_post")

        // Practice II: the quiz game, by an app link that names no source ("link" is added).
        link("app://evnelor/start/quizGame")
        app.runUntil { app.currentFragment is BookGameFragment }
        assertEquals("link", app.currentFragment!!.requireArguments().getString("from"))
    }
}
