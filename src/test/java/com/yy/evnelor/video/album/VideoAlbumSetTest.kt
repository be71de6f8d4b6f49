/*
 * Opens a video album column through the navigation service and follows one of its albums into its
 * video list. Texts are matched with the VideoScreens helpers, which read only shown views.
 * runUntil idles the main looper while it polls, so loading and delayed work can finish.
 */
package com.yy.evnelor.video.album

import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.video.album.list.AlbumVideoListFragment
import com.yy.evnelor.video.runUntil
import com.yy.evnelor.video.shownWithText
import com.yy.evnelor.video.shows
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
class VideoAlbumSetTest {

    @get:Rule
    val app = AppRule()

    private val screen get() = app.main.window.decorView

    /** An album column, opened as the home feed's album card opens it, lists its albums; an album lists its videos. */
    @Test
    fun aColumnListsItsAlbumsAndAnAlbumItsVideos() {
        app.launch()
        // The title passed here is expected back on screen, which the next lines check.
        EvneLorManager.navService.startVideoAlbumSet(1, "Board exam sprint")
        app.runUntil { app.currentFragment is VideoAlbumSetFragment && screen.shows("Quick revision: numbers and light") }
        assertTrue(screen.shows("Class 10 Maths essentials") && screen.shows("Board exam sprint"))
        // An album that belongs to another column must not be listed.
        assertFalse(screen.shows("Electrostatics from scratch"))
        app.screenshot("video_albums")

        // shownWithText picks the left item container whose texts hold this title, so the click
        // opens that album and not its neighbour.
        screen.shownWithText(R.id.mVideoAlbumLeftItemContainer, "Class 10 Maths essentials").performClick()
        app.runUntil { app.currentFragment is AlbumVideoListFragment && screen.shows("Proving root 2 is irrational") }
        assertTrue(screen.shows("Euclid's Division Lemma in 5 minutes") && screen.shows("Quadratic equations by factorisation"))
        // A video outside the album must not be listed.
        assertFalse(screen.shows("Mirror formula with solved examples"))
        app.screenshot("video_album_videos")
    }
}
