/*
 * Runs two photo searches and then checks that the search history tab lists both of them and that
 * tapping the newest reopens its result. The test signs in a returning user and searches one image
 * from the camera page. It backs out to the camera page, restarts the preview by hand, searches a
 * second image, and then backs out to home. From there it walks through the Me tab and My doubts
 * to the history page and waits for two record rows. It taps the first row and polls the result
 * pager's adapter while the clock advances. Each UI step is followed by settle or waitUntil, so
 * queued main-looper work runs before the next check.
 */
package com.yy.evnelor.history

import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.TextureView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.search.result.ResultPagerAdapter
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.my.MyDoubtsFragment
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.home.MyFragment
import com.yy.evnelor.search.result.ResultFragment
import com.yy.evnelor.takephoto.FilmCamera
import com.yy.evnelor.takephoto.TakePhotoFragment
import com.yy.evnelor.takephoto.openCamera
import com.yy.evnelor.takephoto.shootAndSearch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The search history tab of My doubts: past photo searches, newest first; one reopens its result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [FilmCamera::class])
class SearchHistoryTest {

    /**
     * JUnit looks for the rule on a getter, so the annotation targets the Kotlin property's
     * getter; AppRule supplies the app, the backend and all the wait helpers.
     */
    @get:Rule
    val app = AppRule()

    /**
     * Presses back and settles until done() holds. There is no bound on the loop, so the predicate
     * must become true along the back stack.
     */
    private fun backTo(done: () -> Boolean) {
        while (!done()) {
            app.main.onBackPressed()
            // The settle lets the back navigation finish before done() is checked again.
            app.settle()
        }
    }

    @Test
    fun pastPhotoSearchesAreListedAndOneReopensItsResult() {
        app.returningUser(10001)
        val camera = app.openCamera()
        // The stub path is relative to the test's working directory.
        app.shootAndSearch(camera, File("../stubs/backend/search/page_red.png").readBytes())
        // Back on the camera page, its preview comes up again.
        backTo { app.currentFragment is TakePhotoFragment }
        val again = app.currentFragment as TakePhotoFragment
        // Clearing the flag here makes the wait below pass only once this fragment's own preview
        // has started, not the earlier one.
        FilmCamera.previewing = false
        val preview = again.requireView().findViewById<TextureView>(R.id.simple_video_preview)
        // If the view has no texture yet, one is created and installed so that the listener gets a
        // real surface.
        val surface = preview.surfaceTexture ?: SurfaceTexture(0).also { preview.setSurfaceTexture(it) }
        // The listener is called directly because no surface becomes available by itself in this
        // test. The !! requires the fragment to have set a listener.
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, preview.width, preview.height)
        app.waitUntil { FilmCamera.previewing }
        app.shootAndSearch(again, File("../stubs/backend/search/page_green.png").readBytes())
        backTo { app.currentFragment is HomeFragment }

        val home = app.currentFragment as HomeFragment
        home.requireView().findViewById<View>(R.id.profileLayout).performClick()
        app.settle()
        val me = home.childFragmentManager.fragments.filterIsInstance<MyFragment>().first()
        me.requireView().findViewById<View>(R.id.mDrawerAskDoubts).performClick()
        // The wait is on the view, not just the fragment, because findViewById below needs it.
        app.waitUntil { (app.currentFragment as? MyDoubtsFragment)?.view != null }
        val doubts = app.currentFragment as MyDoubtsFragment
        // The history list is on page 1 of the doubts pager. Its fragment is looked up among the
        // pager's child fragments after settling.
        doubts.requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem = 1
        app.settle()
        val history = doubts.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().first()
        val list = history.requireView().findViewById<RecyclerView>(R.id.history_recycleview)
        // Each search under its day's header (the mistake count row first).
        app.waitUntil { list.findViewHolderForAdapterPosition(0) != null && records(list).size == 2 }
        app.settle()
        app.screenshot("search_history")

        // The newest, the green page, opens its result again.
        records(list).first().performClick()
        app.waitUntil { app.currentFragment is ResultFragment }
        val adapter = (app.currentFragment as ResultFragment).viewPager!!.adapter as ResultPagerAdapter
        // A result opened from the history shows after 200 ms.
        app.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); adapter.quesItems.isNotEmpty() }
        assertEquals(listOf("303", "304"), adapter.quesItems.map { it.questionId })
    }

    /**
     * Only attached children are walked, so only rows laid out on screen count. mapNotNull drops
     * children without a record view.
     */
    private fun records(list: RecyclerView): List<View> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.history_child_item) }
}
