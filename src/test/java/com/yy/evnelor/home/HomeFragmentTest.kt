package com.yy.evnelor.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.home.render.BannerRenderItem
import app.home.render.PositionedRenderItem
import app.home.render.QuickEntranceRenderItem
import app.home.render.ShareRenderItem
import app.home.render.StudyAlbumsItem
import app.home.render.VotePagerItem
import app.home.vote.VoteQuestion
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.about.AboutFragment
import com.yy.evnelor.home.homepage.HomePageFragment
import com.yy.evnelor.home.homepage.HomePageListViewModel
import com.yy.evnelor.home.homepage.ui.VotePracticeOptionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The home tab shell, its feed, its drawer and its study tab, from the app's start, with the local backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeFragmentTest {

    @get:Rule
    val app = AppRule()

    private val home: HomeFragment get() = app.currentFragment as HomeFragment
    private val pager: ViewPager get() = home.requireView().findViewById(R.id.main_pager)

    private fun homePage(): HomePageFragment = home.childFragmentManager.fragments.filterIsInstance<HomePageFragment>().first()

    private fun feed() = ViewModelProvider(homePage())[HomePageListViewModel::class.java].getRenderList().value?.renderList.orEmpty()

    private fun launchToFeed() {
        app.launch()
        app.waitUntil { app.currentFragment is HomeFragment && feed().any { it is VotePagerItem } && feed().any { it is BannerRenderItem } }
        // The screens time their guards by uptime, which starts near zero here: let a while pass, as on a device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** Lets time pass and draws the window, so that animations (the drawer's slide) run on. */
    private fun frames(done: () -> Boolean) = app.waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        app.main.window.decorView.draw(Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)))
        done()
    }

    private fun click(id: Int) = assertTrue(home.requireView().findViewById<View>(id).performClick())

    @Test
    fun tabsSwitchTheFourPages() {
        launchToFeed()
        click(R.id.doubtListLayout)
        app.settle()
        assertEquals(1, pager.currentItem)
        click(R.id.profileLayout)
        app.settle()
        assertEquals(3, pager.currentItem)
        assertTrue(home.childFragmentManager.fragments.any { it is MyFragment && it.isResumed })
        click(R.id.homeLayout)
        app.settle()
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun feedShowsTheModulesInTheBackendsOrderAndCountsAVote() {
        launchToFeed()
        val items = feed().filterIsInstance<PositionedRenderItem>().filter { it.position > 0 }
        val positions = items.map { it.position }
        assertEquals(positions.sorted(), positions)
        val kinds = items.map { it::class }
        for (kind in listOf(QuickEntranceRenderItem::class, ShareRenderItem::class, VotePagerItem::class, BannerRenderItem::class, StudyAlbumsItem::class)) {
            assertTrue("$kind in $kinds", kind in kinds)
        }
        app.screenshot("home_feed")

        val vote = feed().filterIsInstance<VotePagerItem>().first()
        val recycler = home.requireView().findViewById<RecyclerView>(R.id.homeStudyRecy)
        recycler.scrollToPosition(feed().indexOf(vote))
        app.settle()
        val option = views(recycler).filterIsInstance<VotePracticeOptionView>().first()
        option.performClick()
        app.waitUntil { app.backend.store().select("votes") { true }.size == 1 }
        val stored = app.backend.store().select("votes") { true }.first()
        val question = app.backend.store().findBy("questions", "id", stored.get("questionId").asLong)
        assertEquals(if (question.get("answer").asString == stored.get("choice").asString) 1 else 0, stored.get("isRight").asInt)
        app.waitUntil { vote.dataList.filterIsInstance<VoteQuestion>().any { it.totalNum == 1 && it.userChoice == stored.get("choice").asString } }
        app.screenshot("home_vote")
    }

    @Test
    fun drawerEntryOpensItsPage() {
        launchToFeed()
        val recycler = home.requireView().findViewById<RecyclerView>(R.id.homeStudyRecy)
        recycler.scrollToPosition(0)
        app.settle()
        assertTrue(recycler.findViewById<View>(R.id.mAvatarImg).performClick())
        val drawer = home.requireView().findViewById<DrawerLayout>(R.id.mMainDrawer)
        frames { drawer.isDrawerOpen(home.requireView().findViewById<View>(R.id.mHomeDrawerContainer)) }
        app.screenshot("home_drawer")
        assertTrue(drawer.findViewById<View>(R.id.mTvDrawerAbout).performClick())
        app.waitUntil { app.currentFragment is AboutFragment }
    }

    @Test
    fun backTwiceLeavesOnceShowsTheHint() {
        launchToFeed()
        app.main.onBackPressed()
        app.settle()
        val toast = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text
        assertEquals(app.main.getString(R.string.click_agian_to_finish), toast?.toString() ?: ShadowToast.getTextOfLatestToast())
        assertFalse(app.main.isFinishing)
        app.main.onBackPressed()
        assertTrue(app.main.isFinishing)
    }

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }
}
