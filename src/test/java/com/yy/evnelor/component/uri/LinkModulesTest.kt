/*
 * Drives deep links into the running app and checks which screen each one opens. Every route ends
 * in tap. Plain links pass straight through. push has NotificationDispatcher post a notification
 * and taps its content intent. shared encrypts an id into a share URL and then follows it as a
 * link. tap starts LauncherActivity with the intent and hands the activity it started to the
 * already running MainActivity as a new intent. The first test seeds the backend store, signs a
 * user in and runs the Step table in order. The second test starts from a closed app instead.
 */
package com.yy.evnelor.component.uri

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.example.share.SharePreProcessUtil
import com.google.gson.JsonObject
import com.yy.evnelor.AppRule
import com.yy.evnelor.LauncherActivity
import com.yy.evnelor.MainActivity
import com.yy.evnelor.R
import com.yy.evnelor.community.answer.answerdetail.AnswerDetailsFragment
import com.yy.evnelor.community.doubt.CommunityQuestionFragment
import com.yy.evnelor.community.doubt.my.MyDoubtsFragment
import com.yy.evnelor.community.friends.comment.view.CommunityPostCommentFragment
import com.yy.evnelor.community.friends.detail.view.CommunityPostDetailFragment
import com.yy.evnelor.community.gold.web.CommunityWebFragment
import com.yy.evnelor.example.view.ExampleFragment
import com.yy.evnelor.gamequiz.WinnerListContainerFragment
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.invite.code.InviteInfoFragment
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.model.WebParams
import com.yy.evnelor.module.youtube.YouTubeDetailFragment
import com.yy.evnelor.personinfo.PersonInfoFragment
import com.yy.evnelor.practice.achivement.AchievementFragment
import com.yy.evnelor.practice.personalize.report.PersonalizePracticeReportFragment
import com.yy.evnelor.previouspaper.PreviousPaperDetailFragment
import com.yy.evnelor.report.dailyreport.DailyReportFragment
import com.yy.evnelor.search.book.view.UploadQuesFromFragment
import com.yy.evnelor.search.result.ResultFragment
import com.yy.evnelor.video.runUntil
import com.yy.evnelor.video.shownViews
import com.yy.evnelor.video.shows
import com.yy.evnelor.web.LeaderboardWebFragment
import com.yy.evnelor.web.WebFragment
import com.yy.math.input.LatexInputFragment
import com.yy.pushsvc.model.NotificationDispatcher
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
import kotlin.reflect.KClass

/**
 * Each module of UriStartHandler.dispatch not walked by another test, reached as users reach it: a tapped app link
 * (the manifest's filter → LauncherActivity → MainActivity → UriHandler), a push tap for the modules that only
 * pushes and messages open, or a shared link; each opens its screen with the link's data.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LinkModulesTest {

    /**
     * The tests reach the main activity, the backend store and the waiting helpers through this
     * rule.
     */
    @get:Rule
    val app = AppRule()

    /**
     * This is a getter, so each read returns the current main activity's decor view rather than
     * one captured when the test object was built.
     */
    private val screen: View get() = app.main.window.decorView
    private val notifications get() = app.main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** The system resolves the tapped intent by the manifest's filters and starts LauncherActivity, which hands it on. */
    private fun tap(intent: Intent) {
        // Only intents with the app scheme are checked against the manifest's filters. Intents
        // with any other scheme skip the check and go straight to LauncherActivity.
        if (intent.scheme == "app") {
            // The `!!` fails the test with an exception when no activity matches the intent at
            // all.
            assertEquals(LauncherActivity::class.java.name, app.main.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        }
        // setup() takes LauncherActivity through create, start and resume. Robolectric records the
        // activity it starts instead of launching it, so the next line can read that intent.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        // The recorded intent reaches the running MainActivity through onNewIntent, as when the
        // app is already open. The second test covers the cold start instead.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.main, shadowOf(launcher).nextStartedActivity)
    }

    /**
     * The BROWSABLE category is added because an app-scheme intent only reaches LauncherActivity
     * through a filter that declares that category.
     */
    private fun link(uri: String) = tap(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE))

    /** A push whose notification is tapped. */
    private fun push(action: String) {
        // Earlier pushes are cleared first. Without this, single() below would find two
        // notifications and throw.
        notifications.cancelAll()
        // The action field carries the link that the tapped notification must open.
        val payload = JSONObject().put("title", "Evnelor").put("action", action).put("pushId", 9).toString()
        NotificationDispatcher.dispacthMsg(app.main, "yypush", JSONObject().put("payload", payload).put("msgid", 44).toString())
        // The shadow of the notification's PendingIntent exposes the intent it wraps. That intent
        // then follows the same launcher route as a tapped link.
        tap(shadowOf(shadowOf(notifications).allNotifications.single().contentIntent).savedIntent)
    }

    private fun shared(destination: String, key: String, id: String) {
        // The same fixed value is both the key bytes for encryptString (its decimal text) and the
        // timestamp query parameter.
        val timestamp = 1765830000123456L
        // For the step below, the URL becomes
        // shareUrl?destination=achievement&practiceId=<encrypted section-77>&timestamp=<same
        // value>. The encrypted text is appended without URI encoding.
        link(ApiEndpoints.instance.shareUrl + "?destination=$destination&$key=" +
            SharePreProcessUtil.encryptString(id, timestamp.toString().toByteArray()) + "&timestamp=$timestamp")
    }

    /**
     * open sends the link, page is the fragment class that must end up current, and shown is an
     * extra check on that fragment or on the screen.
     */
    private class Step(val open: () -> Unit, val page: KClass<out Fragment>, val shown: (Fragment) -> Boolean)

    /**
     * This check ignores the fragment it is given and searches the whole screen for the text.
     */
    private fun text(part: String): (Fragment) -> Boolean = { screen.shows(part) }
    /**
     * Equality is checked on the boxed values, so the types must match: Int 2 does not equal a
     * stored Long 2.
     */
    private fun arg(key: String, value: Any?): (Fragment) -> Boolean = { it.arguments?.get(key) == value }
    /**
     * This throws instead of returning null when the fragment has no web_params argument.
     */
    private fun webUrl(f: Fragment) = (f.arguments?.getSerializable("web_params") as WebParams).url
    private fun pager(id: Int) = screen.findViewById<ViewPager>(id).currentItem

    @Test
    fun eachModuleOpensItsScreenWithTheLinksData() {
        // The rows below are shaped like the backend's stored practices and search history, so the
        // linked screens have data to show.
        val store = app.backend.store()
        // Two players of game 3 with every answer right; a practice of section 201; a past search of Asha's.
        for ((uid, score) in listOf(10003L to 20L, 10002L to 15L)) {
            store.insert("practices", JsonObject().apply {
                addProperty("practiceId", "game-$uid"); addProperty("uid", uid); addProperty("kind", "game")
                addProperty("gameId", 3L); addProperty("counted", 1); addProperty("rights", 2); addProperty("score", score)
            })
        }
        store.insert("practices", JsonObject().apply {
            addProperty("practiceId", "section-77"); addProperty("uid", 10001L); addProperty("kind", "section")
            addProperty("sectionId", 201L); addProperty("chapterId", 101L); addProperty("subjectId", 1L)
        })
        store.insert("search_history", JsonObject().apply {
            addProperty("historyId", "h-5"); addProperty("uid", 10001L); addProperty("image", "")
            add("questionIds", com.google.gson.JsonArray().apply { add(301L); add(302L) })
        })
        // The web step's URL is the task index URL with "taskIndex" swapped for
        // "medalDescription". If that text is absent, the URL stays unchanged.
        val web = ApiEndpoints.instance.taskIndexUrl.replace("taskIndex", "medalDescription")
        val start = "app://evnelor/start/"
        // User 10001 owns the seeded section practice and search history that the achievement,
        // upload and result steps open.
        app.returningUser(10001)
        app.launch()

        // mapOf keeps insertion order, so the steps run as listed. Each key names its module in
        // failure messages and screenshot names, and a repeated key would silently drop the
        // earlier step.
        val steps = mapOf(
            "home" to Step({ link(start + "home?index=1") }, HomeFragment::class) { pager(R.id.main_pager) == 1 && screen.shows("How do I find the roots") },
            "answertab" to Step({ link(start + "answertab?page=1") }, HomeFragment::class) { pager(R.id.doubtListVP) == 1 && screen.shows("Share something with your friends") },
            "history" to Step({ link(start + "history") }, MyDoubtsFragment::class, text("2 questions asked")),
            "prevPaperDetails" to Step({ link(start + "prevPaperDetails?subject=Physics&exam=CBSE") }, PreviousPaperDetailFragment::class, text("Class 10 Physics Board Paper 2023")),
            "quizGameWinnerList" to Step({ link(start + "quizGameWinnerList?gameId=3") }, WinnerListContainerFragment::class) { screen.shows("2 winners") && screen.shows("Meera") },
            "personinfo" to Step({ link(start + "personinfo?uid=10001") }, PersonInfoFragment::class, text("Loves geometry")),
            "example" to Step({ link(start + "example") }, ExampleFragment::class, text("How to photograph a question")),
            "web" to Step({ link(start + "web?url=" + Uri.encode(web)) }, WebFragment::class) { screen.shownViews<WebView>().any { shadowOf(it).lastLoadedUrl == web } },
            "inviteInfo" to Step({ link(start + "inviteInfo") }, InviteInfoFragment::class, text("ASHA01")),
            "questionUpload" to Step({ link(start + "questionUpload?historyId=h-5") }, UploadQuesFromFragment::class, arg("history_id", "h-5")),
            "practiceAchievement" to Step({ link(start + "practiceAchievement?practiceId=section-77") }, AchievementFragment::class, text("Euclid's Division Lemma")),
            "youtubeVideoDetail" to Step({ link(start + "youtubeVideoDetail?videoId=402") }, YouTubeDetailFragment::class, text("Quadratic equations by factorisation")),
            "latexInput" to Step({ link(start + "latexInput") }, LatexInputFragment::class, arg("from", "link")),
            // Pages of practice II (their own tests look inside): the link hands on its keys.
            "personalizePracticeReport" to Step({ link(start + "personalizePracticeReport?practiceId=p-9") }, PersonalizePracticeReportFragment::class, arg("BUNDLE_KEY_PRACTICE_ID", "p-9")),
            "pelleRelReport" to Step({ link(start + "pelleRelReport?practiceId=daily-9") }, DailyReportFragment::class) { arg("practiceId", "daily-9")(it) && arg("mFrom", 2)(it) },
            "practiceLeaderboard" to Step({ link(start + "practiceLeaderboard?grade=10&week=50&year=2026&range=1&dateString=Dec%2014") }, LeaderboardWebFragment::class) {
                // The link's dateString never reaches the page URL; only grade, week, year and
                // range are passed on, in that order. Its decoded text "Dec 14" must still appear
                // on screen.
                webUrl(it) == ApiEndpoints.instance.getMostAdvancedUrl() + "?grade=10&week=50&year=2026&range=1" && screen.shows("Dec 14") },
            // Only pushes and messages open these.
            "result" to Step({ push(start + "result?uid=10001&historyId=h-5") }, ResultFragment::class, text("What is the HCF of 96 and 404?")),
            "communityanswerdetail" to Step({ push(start + "communityanswerdetail?answerId=803") }, AnswerDetailsFragment::class, text("Factor it: (x - 2)(x - 3) = 0")),
            "communityquestiondetail" to Step({ push(start + "communityquestiondetail?questionId=704") }, CommunityQuestionFragment::class, text("Use the formula: x = (5 +- 1) / 2")),
            "postdetail" to Step({ push(start + "postdetail?postId=802") }, CommunityPostDetailFragment::class, text("I just draw the triangle every time.")),
            "postreplydetail" to Step({ push(start + "postreplydetail?replyId=901") }, CommunityPostCommentFragment::class, text("Thanks, that one is easy to keep in mind!")),
            "taskCenter" to Step({ push(start + "taskCenter") }, CommunityWebFragment::class) { webUrl(it) == ApiEndpoints.instance.taskIndexUrl + "?from=push" },
            // A shared achievement.
            "shared achievement" to Step({ shared("achievement", "practiceId", "section-77") }, AchievementFragment::class) { arg("from", "push")(it) && screen.shows("Euclid's Division Lemma") },
        )
        for ((module, step) in steps) {
            // Clearing the back stack makes the fragment found below the one this step's link
            // opened, not one left over from the previous step.
            NavManager.instance.clearBackStack()
            app.settle()
            step.open()
            try {
                // When there is no current fragment, `let` yields null, which does not equal true,
                // so the wait continues.
                app.runUntil { app.currentFragment?.let { step.page.isInstance(it) && step.shown(it) } == true }
            } catch (e: AssertionError) {
                // The failure message is prefixed with the module and the current fragment's
                // arguments, for example "questionUpload: [history_id=h-5] …".
                throw AssertionError("$module: ${app.currentFragment?.arguments?.let { a -> a.keySet().map { it + "=" + a.get(it) } }} ${e.message}")
            }
            // Screenshots are named after the module key, for example link_shared achievement.
            app.screenshot("link_$module")
        }

        // The share module offers the app's share card, its picture fetched, on the installed channels.
        shadowOf(app.main.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        // The back stack is not cleared here, so the share dialog opens over whatever page the
        // last step left.
        link(start + "shareApp")
        // The share dialog is found by its tag among the current fragment's children and counts as
        // open once its view exists.
        app.runUntil { app.currentFragment?.childFragmentManager?.findFragmentByTag("MultipleShareDialogFragment")?.view != null }

        // The link module hands its uri to the system.
        link(start + "link?uri=" + Uri.encode("whatsapp://send?text=Hello"))
        // Settling first lets the link module finish before the started activity is read.
        app.settle()
        // The inner uri was encoded into the query and must reach the system decoded, exactly as
        // it was before encoding.
        assertEquals(Uri.parse("whatsapp://send?text=Hello"), shadowOf(app.main).nextStartedActivity.data)
    }

    @Test
    fun aLinkTappedWhileTheAppIsClosedOpensItsScreenOverHome() {
        // The link is in the launching intent itself; no MainActivity is running yet.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("app://evnelor/start/example"))
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        // MainActivity is built from the launcher's started intent, so the link arrives at
        // creation rather than through onNewIntent.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        app.runUntil { app.currentFragment is ExampleFragment && main.window.decorView.shows("How to photograph a question") }
        // Back reaching HomeFragment shows the linked page was stacked over home rather than
        // replacing it.
        main.onBackPressed()
        app.runUntil { app.currentFragment is HomeFragment }
    }
}
