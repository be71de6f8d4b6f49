/*
 * Plays a lesson opened from the playlist history. The player library's YouTubePlayer is replaced
 * by a dynamic proxy that records loadVideo calls. The test calls the component's player callbacks
 * by hand and checks that a like reaches both the backend's videos row and the Room cache. It also
 * checks that leaving stores the last reported second as progress. Opening the lesson again then
 * loads it at that second, with the like still shown.
 */
package com.yy.evnelor.module.youtube

import android.view.View
import backend.Call
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.solbevio.youtube.YouTubeComponent
import com.yy.evnelor.AppRule
import com.yy.evnelor.EvnelorRoom
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.playlist.view.PlaylistFragment
import com.yy.evnelor.video.runUntil
import com.yy.evnelor.video.shownWithText
import com.yy.evnelor.video.shows
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class YouTubeDetailTest {

    @get:Rule
    val app = AppRule()

    /**
     * The decor view spans the whole window, so views and text of any page on screen can be found
     * from it.
     */
    private val screen get() = app.main.window.decorView

    /** YouTube's own player can't be reached here: this stands for it, recording what the app asks it to load. */
    private class PagePlayer {
        var loaded: List<Any?>? = null
        /**
         * The handler answers every interface method. loadVideo records its arguments, methods
         * with a primitive boolean return get false, and every other method gets null, which suits
         * void and object returns.
         */
        val player = Proxy.newProxyInstance(YouTubePlayer::class.java.classLoader, arrayOf(YouTubePlayer::class.java)) { _, m, args ->
            if (m.name == "loadVideo") loaded = args?.toList()
            if (m.returnType == java.lang.Boolean.TYPE) false else null
        } as YouTubePlayer
    }

    private fun openFromHistory(): YouTubeComponent {
        EvneLorManager.navService.startPlaylist("me")
        // The wait covers both the page and the lesson title, since the list can fill after the
        // fragment is current.
        app.runUntil { app.currentFragment is PlaylistFragment && screen.shows("Quadratic equations by factorisation") }
        screen.shownWithText(R.id.playlistParent, "Quadratic equations by factorisation").performClick()
        app.runUntil { app.currentFragment is YouTubeDetailFragment && screen.shows("Quadratic formula and the discriminant") }
        return screen.findViewById(R.id.mYouTubeComponent)
    }

    /**
     * Rows are matched on videoId 402, with optLong defaulting to 0, so a row without videoId
     * never matches. single() then requires exactly one match.
     */
    private fun storedProgress() = app.backend.store().select("video_history") { Call.optLong(it, "videoId", 0) == 402L }
        .single().get("progress").asLong

    /** A lesson opened from the history resumes where it was left, a like reaches the backend and Room, and leaving stores the new position. */
    @Test
    fun aLessonResumesAtItsStoredPositionAndALikeIsStored() {
        app.launch()
        var component = openFromHistory()
        assertTrue(screen.shows("Quadratic equations by factorisation"))
        val page = PagePlayer()
        component.onReady(page.player)
        // The video id arrives as the string "402", and the stored progress arrives as the start
        // second, 120.
        assertEquals(listOf("402", 120f), page.loaded)
        component.onStateChange(page.player, PlayerConstants.PlayerState.PLAYING)
        // The 200 seconds reported here are expected in the store as 200_000, so progress is kept
        // in milliseconds.
        component.onCurrentSecond(page.player, 200f)
        app.screenshot("video_youtube")

        screen.findViewById<View>(R.id.mLayoutLike).performClick()
        app.runUntil { screen.findViewById<View>(R.id.mIvPlayerLike).isSelected }
        assertEquals(1L, Call.optLong(app.backend.store().findBy("videos", "id", 402L), "likes", 0))
        // The Room read is a suspend call, so it runs inside runBlocking within the polling
        // condition.
        app.runUntil { runBlocking { EvnelorRoom.instance.videoDetailDao.loadById("402") }?.praise == true }

        app.main.onBackPressed()
        app.runUntil { app.currentFragment is PlaylistFragment && storedProgress() == 200_000L }

        component = openFromHistory()
        val again = PagePlayer()
        component.onReady(again.player)
        // The second open starts at 200, the position stored on leaving.
        assertEquals(listOf("402", 200f), again.loaded)
        assertTrue(screen.findViewById<View>(R.id.mIvPlayerLike).isSelected)
    }
}
