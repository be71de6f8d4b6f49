package com.yy.evnelor.video.tabs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.google.gson.JsonObject
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.component.uri.UriHandler
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.video.chapter.directory.ChapterDirectoryFragment
import com.yy.evnelor.video.row
import com.yy.evnelor.video.runUntil
import com.yy.evnelor.video.shownWithText
import com.yy.evnelor.video.shows
import com.yy.evnelor.video.video.SectionVideoFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VideoTabsTest {

    @get:Rule
    val app = AppRule()

    private val screen get() = app.main.window.decorView

    /** The videotabs link opens the library: the grade's chapters with their first section's videos, the tips tab, the outline and a section's videos. */
    @Test
    fun libraryListsTheGradesChaptersTipsOutlineAndSectionVideos() {
        app.launch()
        UriHandler.handleUri("app://evnelor/start/videotabs")
        app.runUntil { app.currentFragment is VideoTabsFragment && screen.shows("Proving root 2 is irrational") }
        assertTrue(screen.shows("Class 10"))
        assertTrue(screen.shows("Real Numbers") && screen.shows("Quadratic Equations") && screen.shows("Light - Reflection"))
        assertTrue(screen.shows("1.1 Euclid's Division Lemma") && screen.shows("Euclid's Division Lemma in 5 minutes"))
        assertFalse(screen.shows("Coulomb's law"))
        app.screenshot("video_tabs")

        screen.shownWithText(R.id.mVideoTabTitleItemName, "Tips").performClick()
        val pager = screen.findViewById<ViewPager>(R.id.mVideoTabsViewPager)
        app.runUntil { pager.computeScroll(); pager.scrollX == pager.width && screen.shows("Mathematics") && screen.shows("Physics") && screen.shows("Mirror formula with solved examples") }
        app.screenshot("video_tabs_tips")

        screen.shownWithText(R.id.mVideoTabTitleItemName, "Topic").performClick()
        app.runUntil { screen.shows("Real Numbers") }
        screen.findViewById<android.view.View>(R.id.mHomeChapterSortBtn).performClick()
        app.runUntil { app.currentFragment is ChapterDirectoryFragment && screen.shows("Quadratic Equations") }
        screen.shownWithText(R.id.mDirectoryChapterItemName, "Real Numbers").row().performClick()
        app.runUntil { screen.shows("Irrational Numbers") }
        app.screenshot("video_outline")

        screen.shownWithText(R.id.mDirectorySubChapterItemName, "Euclid's Division Lemma").row().performClick()
        app.runUntil { app.currentFragment is SectionVideoFragment && screen.shows("Prime factorisation and the HCF") }
        assertTrue(screen.shows("Euclid's lemma: practice problems"))
        assertFalse(screen.shows("Proving root 2 is irrational"))
        app.screenshot("video_section")
    }

    /** A pull to refresh of the tips that fails (no network) keeps the tips on screen and shows no full-screen error. */
    @Test
    fun aFailedRefreshKeepsTheTipsShown() {
        app.launch()
        UriHandler.handleUri("app://evnelor/start/videotabs")
        app.runUntil { app.currentFragment is VideoTabsFragment && screen.shows("Proving root 2 is irrational") }
        app.tap(screen.shownWithText(R.id.mVideoTabTitleItemName, "Tips"))
        val pager = screen.findViewById<ViewPager>(R.id.mVideoTabsViewPager)
        app.runUntil { pager.computeScroll(); pager.scrollX == pager.width && screen.shows("Mirror formula with solved examples") }

        BackendServer.stop()
        val refresh = screen.findViewById<SwipeRefreshLayout>(R.id.mTipsVideoRefreshLayout)
        app.pullToRefresh(refresh)
        app.runUntil { !refresh.isRefreshing }
        app.settle()
        assertTrue(screen.shows("Mathematics") && screen.shows("Physics") && screen.shows("Mirror formula with solved examples"))
        assertFalse(screen.findViewById<View>(R.id.mTipsVideoLoadingOrErrorView).isShown)
    }

    /** A section of twelve videos: a second page that fails to load (no network) loads when the user asks for more again. */
    @Test
    fun aSectionPageThatFailedLoadsWhenAskedAgain() {
        drills()
        app.launch()
        // As the outline's section row opens it.
        EvneLorManager.navService.startSection(10, "Euclid's Division Lemma", "Real Numbers", "101", "201", "chapter", "1.1")
        app.runUntil { app.currentFragment is SectionVideoFragment && screen.shows("Euclid's Division Lemma in 5 minutes") }
        val list = screen.findViewById<RecyclerView>(R.id.sectionRecycler)
        app.runUntil { list.adapter!!.itemCount >= 10 }

        BackendServer.stop()
        // Scrolling down asks for the next page, which fails.
        app.runUntil { screen.shows("No more") || swipeUp(list) }
        // The network is back: the backend starts again from its seed data, the section's twelve videos as before.
        BackendServer.start(BackendServer.DEFAULT_PORT)
        drills()
        // At the end of the list, a swipe up asks for more again.
        app.runUntil { screen.shows("Lemma drill 8") || swipeUp(list) }
        assertTrue(screen.shows("Lemma drill 7"))
    }

    /** Eight more videos of the section Euclid's Division Lemma, after its four. */
    private fun drills() {
        for (i in 1..8) app.backend.store().insert("videos", JsonObject().apply {
            addProperty("id", 9000 + i)
            addProperty("title", "Lemma drill $i")
            addProperty("subjectId", 1)
            addProperty("chapterId", 101)
            addProperty("sectionId", 201)
            addProperty("grade", 10)
            addProperty("duration", 300)
            addProperty("cover", "")
            addProperty("url", "/media/lesson.wav")
            addProperty("youtubeId", "")
            addProperty("views", 10)
        })
    }

    /** A finger's swipe up the middle of [list]; false, as nothing is known yet of what it brings. */
    private fun swipeUp(list: View): Boolean {
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        val top = at[1] + list.height * 0.2f
        val bottom = at[1] + list.height * 0.8f
        val t = SystemClock.uptimeMillis()
        val window = app.main.window.decorView
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0))
        for (i in 1..10) window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, bottom - (bottom - top) * i / 10, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x, top, 0))
        return false
    }
}
