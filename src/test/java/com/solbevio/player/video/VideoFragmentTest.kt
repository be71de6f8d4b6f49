package com.solbevio.player.video

import android.view.View
import com.google.android.exoplayer2.Player
import com.solbevio.player.R
import com.yy.evnelor.AppRule
import com.yy.hiidostatis.api.WellatoSDK
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.VideoParams
import com.yy.evnelor.video.runUntil
import com.yy.evnelor.video.shows
import org.junit.Assert.assertEquals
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
class VideoFragmentTest {

    @get:Rule
    val app = AppRule()

    private val screen get() = app.main.window.decorView

    /** A direct video, opened as a video card opens it, plays the file the backend serves; its start and end statistics are reported. */
    @Test
    fun aDirectVideoPlaysTheServedFile() {
        app.launch()
        val video = app.backend.store().findBy("videos", "id", 410L)
        EvneLorManager.navService.startVideo(VideoParams().apply {
            url = app.backend.baseUrl() + video.get("url").asString
            title = video.get("title").asString
            videoId = "410"
        })
        app.runUntil { app.currentFragment is VideoFragment }
        val view = screen.findViewById<VideoPlayerView>(R.id.mPlayerView)
        // Robolectric's audio output takes the samples at once, so the file may already have played to its end.
        app.runUntil(20_000) { view.player?.playbackState in setOf(Player.STATE_READY, Player.STATE_ENDED) && view.player!!.currentPosition > 300 }
        assertTrue(screen.shows("Prime factorisation and the HCF") && screen.shows("00:30"))
        app.screenshot("video_direct")

        // Pause and play again through the controller: the (re)start is reported; leaving reports the end.
        screen.findViewById<View>(com.google.android.exoplayer2.ui.R.id.exo_pause).performClick()
        app.runUntil { view.player?.playWhenReady == false }
        screen.findViewById<View>(com.google.android.exoplayer2.ui.R.id.exo_play).performClick()
        app.runUntil { view.player?.playWhenReady == true }
        assertTrue(playerEvents().any { it.params["key1"] in setOf("startplay_clk", "resumeplay_clk", "replay_clk") && it.params["key3"] == "410" })
        app.main.onBackPressed()
        app.runUntil { app.currentFragment !is VideoFragment }
        val end = playerEvents().last { it.params["key1"] == "close_clk" }
        assertEquals("410", end.params["key3"])
        assertTrue(end.params["key2"]!!.toLong() >= 0)
    }

    private fun playerEvents() = WellatoSDK.g().events().filter { it.label == "0005" }
}
