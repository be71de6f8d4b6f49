/*
 * Opens the watch history from the video search screen and checks how it groups rows and deletes
 * them. Day groups are counted by their visible header views. A row is deleted through the popup
 * that its long press opens, and the test then checks both the screen and the backend's
 * video_history table.
 */
package com.yy.evnelor.playlist.view

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.video.row
import com.yy.evnelor.video.runUntil
import com.yy.evnelor.video.search.GeneralSearchFragment
import com.yy.evnelor.video.shownViews
import com.yy.evnelor.video.shownWithText
import com.yy.evnelor.video.shows
import backend.Call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlaylistFragmentTest {

    @get:Rule
    val app = AppRule()

    /**
     * The window's root view is read on each access, so searches cover everything currently shown.
     */
    private val screen get() = app.main.window.decorView

    /**
     * Counts the visible day headers, one per day group.
     */
    private fun dayHeaders() = screen.shownViews<TextView>().filter { it.id == R.id.tv_play_time }.size

    /** The watch history, opened from the video search, groups the videos by day; a long-press delete removes one on the backend too. */
    @Test
    fun historyIsGroupedByDayAndALongPressDeleteRemovesAVideo() {
        app.launch()
        EvneLorManager.navService.startGeneralSearch(10, "")
        app.runUntil { app.currentFragment is GeneralSearchFragment }
        screen.findViewById<View>(R.id.search2Playlist).performClick()
        app.runUntil { app.currentFragment is PlaylistFragment && screen.shows("Spherical mirrors explained") }
        assertTrue(screen.shows("Quadratic equations by factorisation") && screen.shows("Proving root 2 is irrational"))
        assertEquals(2, dayHeaders())
        app.screenshot("video_history")

        val row = screen.shownWithText(R.id.playlistParent, "Quadratic equations by factorisation")
        val now = SystemClock.uptimeMillis()
        // A down event at (10, 10) reaches the row before the long click, as a real press would.
        row.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        row.performLongClick()
        // The delete action lives in the most recent popup window the application showed.
        val popup = shadowOf(app.main.application).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.mTvMistakeListPopupDelete).performClick()
        app.runUntil { !screen.shows("Quadratic equations by factorisation") }
        // Going from two headers to one means the deleted video was the only one on its day.
        assertEquals(1, dayHeaders())
        assertTrue(screen.shows("Spherical mirrors explained"))
        // No history row may keep videoId 402, and rows without that field count as 0.
        assertTrue(app.backend.store().select("video_history") { Call.optLong(it, "videoId", 0) == 402L }.isEmpty())
    }
}
