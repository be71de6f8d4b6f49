package com.solbevio.player.video

import com.google.android.exoplayer2.Player
import com.solbevio.player.R
import com.yy.evnelor.AppRule
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.VideoParams
import com.yy.evnelor.video.runUntil
import com.yy.evnelor.video.shows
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

    /** A direct video, opened as a video card opens it, plays the file the backend serves. */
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
        app.runUntil(20_000) { view.player?.playbackState == Player.STATE_READY }
        assertTrue(screen.shows("Prime factorisation and the HCF"))
        app.runUntil { view.player!!.currentPosition > 300 }
        app.screenshot("video_direct")
    }
}
