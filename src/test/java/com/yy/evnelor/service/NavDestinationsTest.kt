/*
 * Reaches pages through the app's navigation from the places a user would start: a home feed card,
 * the search result's report dialog, and the study row's more link. Each test signs in a returning
 * user or just launches through AppRule, clicks real views, and waits with waitUntil or runUntil.
 * The latter also idles the main looper on every poll. Outcomes are read from what the tap
 * produces: stats events recorded by WellatoSDK, rows in the stub backend store, or the current
 * fragment and the texts it shows.
 */
package com.yy.evnelor.service

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.book.upload.isbn.AppUploadFragment
import app.home.render.BannerRenderItem
import app.search.result.ResultPagerAdapter
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.ask.AskSuccessFragment
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.home.homepage.HomePageFragment
import com.yy.evnelor.home.homepage.HomePageListViewModel
import com.yy.evnelor.home.study.StudyVideoListFragment
import com.yy.evnelor.practice.oldpractice.dailyexercises.DailyExercisesFragemnt
import com.yy.evnelor.search.book.reportdialog.ReportQuesDialogFragment
import com.yy.evnelor.search.book.view.UploadQuesFromFragment
import com.yy.evnelor.takephoto.FilmCamera
import com.yy.evnelor.takephoto.openCamera
import com.yy.evnelor.takephoto.shootAndSearch
import com.yy.evnelor.video.runUntil
import com.yy.evnelor.video.shownViews
import com.yy.evnelor.video.shows
import com.yy.hiidostatis.api.WellatoSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** NavService destinations opened by their own callers, with the values the callers mean reaching their pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [FilmCamera::class])
class NavDestinationsTest {

    @get:Rule
    val app = AppRule()

    /**
     * The main activity's decor view, so lookups cover every fragment's views in that window.
     */
    private val screen: View get() = app.main.window.decorView

    /**
     * Requiring a click listener makes the match a view the following performClick can act on. The
     * result is null until such a view is shown.
     */
    private fun shown(id: Int): View? = screen.shownViews<View>().firstOrNull { it.id == id && it.hasOnClickListeners() }

    @Test
    fun theDailyQuizCardOpensTheDailyPracticeWithItsStatus() {
        app.returningUser(10001)
        app.launch()
        val home = app.currentFragment as HomeFragment
        val page = home.childFragmentManager.fragments.filterIsInstance<HomePageFragment>().first()
        // The lambda rereads the view model's current LiveData value on every call, so runUntil
        // sees the feed as it fills. A null value gives an empty list.
        val feed = { ViewModelProvider(page)[HomePageListViewModel::class.java].getRenderList().value?.renderList.orEmpty() }
        // runUntil is used because it idles the main looper 50 ms per pass, letting the feed's
        // loading and delayed work run.
        app.runUntil { feed().any { it is BannerRenderItem } }
        val list = home.requireView().findViewById<RecyclerView>(R.id.homeStudyRecy)
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(feed().indexOfFirst { it is BannerRenderItem }, 0)
        app.runUntil { shown(R.id.mGetStartedBtn) != null }
        // Counts the events first, so drop(before) below keeps only those logged from the click
        // on.
        val before = WellatoSDK.g().events().size
        shown(R.id.mGetStartedBtn)!!.performClick()
        app.runUntil { app.currentFragment is DailyExercisesFragemnt }
        // The page tells where it was opened from by the card's status: 1, none of today's questions answered yet.
        val events = WellatoSDK.g().events().drop(before)
        // The new events' toString is the failure message, so a miss prints every event the click
        // produced.
        assertTrue(events.toString(), events.any { it.eventId == "10018" && it.label == "0001" && it.params["key1"] == "1" })
    }

    @Test
    fun aReportedAnswerFromAnAppIsUploadedAgainstItsSearch() {
        val result = app.shootAndSearch(app.openCamera(), File("../stubs/backend/search/page_red.png").readBytes())
        app.waitUntil { (result.viewPager!!.adapter as ResultPagerAdapter).quesItems.isNotEmpty() }
        app.settle()
        val store = app.backend.store()
        // The newest search_history row is the search just made, and its historyId is what the
        // feedback row must carry.
        val search = store.select("search_history") { true }.last().get("historyId").asString

        result.requireView().findViewById<View>(R.id.mSolutionFeedbackNo).performClick()
        // Waits for the dialog fragment's view, not just the fragment, because its child views are
        // looked up next.
        app.waitUntil { result.childFragmentManager.findFragmentByTag("ReportQuesDialogFragment")?.view != null }
        app.settle()
        val dialog = (result.childFragmentManager.findFragmentByTag("ReportQuesDialogFragment") as ReportQuesDialogFragment).requireView()
        // Picks the first reason, which enables the next step.
        dialog.findViewById<ViewGroup>(R.id.mReportSearchQuesReasonContainer).getChildAt(0).performClick()
        // Where the question came from: Books, Apps, Website (with spacers between).
        dialog.findViewById<ViewGroup>(R.id.mReportSearchQuesFromSelectContainer).getChildAt(2).findViewById<View>(R.id.mQuesFromSelector).performClick()
        dialog.findViewById<View>(R.id.mReportSearchQuesNext).performClick()
        app.waitUntil { app.currentFragment is UploadQuesFromFragment }
        val upload = app.currentFragment as UploadQuesFromFragment
        // Re-evaluated on each call. singleOrNull returns the one AppUploadFragment whose view
        // exists, and null while there is none or more than one.
        fun appPage() = upload.childFragmentManager.fragments.filterIsInstance<AppUploadFragment>().singleOrNull { it.view != null }
        app.waitUntil { appPage() != null }
        app.settle()
        appPage()!!.requireView().findViewById<EditText>(R.id.mEditAppName).setText("Maths Helper")
        upload.requireView().findViewById<View>(R.id.uploadBtn).performClick()
        // The upload is written asynchronously, so the store is polled. single() then also fails
        // if more than one feedback row was written.
        app.waitUntil { store.select("book_feedback") { true }.isNotEmpty() }
        val row = store.select("book_feedback") { true }.single()
        assertEquals(search, row.get("historyId").asString)
        assertEquals("Maths Helper", row.get("feedbackText").asString)
        // Back on the result page, its answers shown again.
        app.waitUntil { app.currentFragment === result && screen.shows("What is the HCF of 96 and 404?") }
    }

    @Test
    fun aSignedInUserAsksTheCommunityForFreeFromTheReportAndSeesTheAskSuccess() {
        app.returningUser(10001)
        val result = app.shootAndSearch(app.openCamera(), File("../stubs/backend/search/page_red.png").readBytes())
        app.waitUntil { (result.viewPager!!.adapter as ResultPagerAdapter).quesItems.isNotEmpty() }
        app.settle()
        val store = app.backend.store()
        result.requireView().findViewById<View>(R.id.mSolutionFeedbackNo).performClick()
        // The as? cast lets dialog() return null until the fragment is added, so waitUntil can
        // poll it safely.
        fun dialog() = (result.childFragmentManager.findFragmentByTag("ReportQuesDialogFragment") as? ReportQuesDialogFragment)?.view
        // Five free questions a day: the third reason asks the community.
        app.waitUntil { dialog()?.findViewById<ViewGroup>(R.id.mReportSearchQuesReasonContainer)?.let { it.childCount > 2 } == true }
        assertTrue(dialog()!!.shows("Ask the community for free"))
        dialog()!!.findViewById<ViewGroup>(R.id.mReportSearchQuesReasonContainer).getChildAt(2).performClick()
        dialog()!!.findViewById<View>(R.id.mReportSearchQuesNext).performClick()
        app.waitUntil { app.currentFragment is AskSuccessFragment }
        // Filters to this user's rows that have a coinType field. single() fails if the ask wrote
        // none or several.
        val asked = store.select("community") { it.get("uid").asLong == 10001L && it.has("coinType") }.single()
        assertEquals(6, asked.get("coinType").asInt)
        // A free ask posts no bounty.
        assertEquals(0, asked.get("bountyCoins").asInt)
        // The one photo shot becomes the question's only image.
        assertEquals(1, asked.getAsJsonArray("images").size())
        app.screenshot("ask_success")
    }

    @Test
    fun aStudyRowsMoreListsThatSubjectsVideos() {
        app.returningUser(10001)
        app.launch()
        // The more link only appears once the study row has loaded, hence runUntil.
        app.runUntil { shown(R.id.studyMoreTv) != null }
        shown(R.id.studyMoreTv)!!.performClick()
        // Class 10 maths, most viewed first.
        app.runUntil { app.currentFragment is StudyVideoListFragment && screen.shows("Euclid's Division Lemma in 5 minutes") }
        assertTrue(screen.shows("Quadratic equations by factorisation"))
        // A video from another subject must not be listed.
        assertFalse(screen.shows("Spherical mirrors explained"))
        app.screenshot("study_list")
    }
}
