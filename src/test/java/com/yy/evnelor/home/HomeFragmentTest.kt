/*
 * Tests the home screen from the app's start against the local backend: tab switching, feed
 * modules and a vote, the offline error and its recovery, the daily sign reward, the update
 * dialog, the drawer, the study grade and back-to-exit. The helper properties re-read the current
 * HomeFragment and its pager on each access. The feed is read from HomePageListViewModel's render
 * list rather than from views, so waits can key on data. Any prefs or backend seeding must happen
 * before launchToFeed or launchOffline, because those start the app. frames advances time and
 * draws the window, so animated views reach their final state. Backend store reads show what the
 * app sent through its requests.
 */
package com.yy.evnelor.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.home.render.BannerRenderItem
import app.home.render.ExampleRenderItem
import app.home.render.LoadingErrorRenderItem
import app.home.render.PositionedRenderItem
import app.home.render.QuickEntranceRenderItem
import app.home.render.ShareRenderItem
import app.home.render.StudyAlbumsItem
import app.home.render.VotePagerItem
import app.home.vote.VoteQuestion
import app.util2.SharedPrefsManager
import f.o.f.homeguide.prefs.HomePageTakePhotoGuidePrefs
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.about.AboutFragment
import com.yy.evnelor.choiceclass.ChoiceClassPopDialogFragment
import com.yy.evnelor.home.homepage.HomePageFragment
import com.yy.evnelor.home.homepage.HomePlayNowPupViewModel
import com.yy.evnelor.home.homepage.HomePageListViewModel
import com.yy.evnelor.home.homepage.guide.HomeQuickEntranceGuideRepository
import com.yy.evnelor.home.homepage.guide.sign.SignRewardDialogFragment
import com.yy.evnelor.home.homepage.ui.VotePracticeOptionView
import com.yy.evnelor.home.study.HomeStudyPageFragment
import com.yy.evnelor.previouspaper.PreviousPaperFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The home tab shell, its feed, its drawer and its study tab, from the app's start, with the local backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeFragmentTest {

    @get:Rule
    val app = AppRule()

    /**
     * The cast runs on every access, so it fails while any other fragment is current.
     */
    private val home: HomeFragment get() = app.currentFragment as HomeFragment
    private val pager: ViewPager get() = home.requireView().findViewById(R.id.main_pager)

    /**
     * Throws NoSuchElementException if the home shell has not added its feed page yet.
     */
    private fun homePage(): HomePageFragment = home.childFragmentManager.fragments.filterIsInstance<HomePageFragment>().first()

    /**
     * The provider is scoped to the feed page, so it returns the view model the page itself uses.
     * A null value reads as an empty list.
     */
    private fun feed() = ViewModelProvider(homePage())[HomePageListViewModel::class.java].getRenderList().value?.renderList.orEmpty()

    private fun launchToFeed() {
        app.launch()
        // Vote and banner items both present is taken as the feed having loaded.
        app.waitUntil { app.currentFragment is HomeFragment && feed().any { it is VotePagerItem } && feed().any { it is BannerRenderItem } }
        // The screens time their guards by uptime, which starts near zero here: let a while pass, as on a device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** Lets time pass and draws the window, so that animations (the drawer's slide) run on. */
    private fun frames(done: () -> Boolean) = app.waitUntil {
        // Each poll advances 100 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // 720 by 1280 pixels is the configured 360dp by 640dp screen at xhdpi's factor of 2.
        app.main.window.decorView.draw(Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)))
        done()
    }

    /**
     * Asserting the result of performClick checks that a click listener was attached.
     */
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
        // Resumed, not just added, shows that the Me page's lifecycle follows the selected tab.
        assertTrue(home.childFragmentManager.fragments.any { it is MyFragment && it.isResumed })
        click(R.id.homeLayout)
        app.settle()
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun feedShowsTheModulesInTheBackendsOrderAndCountsAVote() {
        launchToFeed()
        // Only items with a positive position are compared. Those at 0 or below are left out of
        // the order check.
        val items = feed().filterIsInstance<PositionedRenderItem>().filter { it.position > 0 }
        val positions = items.map { it.position }
        // Equal to its sorted copy means non-decreasing: [1, 3, 3, 5] passes, [2, 1] fails.
        assertEquals(positions.sorted(), positions)
        val kinds = items.map { it::class }
        // A first run gets the example card too.
        for (kind in listOf(QuickEntranceRenderItem::class, ExampleRenderItem::class, ShareRenderItem::class, VotePagerItem::class, BannerRenderItem::class, StudyAlbumsItem::class)) {
            // The message names the missing kind and lists every kind found.
            assertTrue("$kind in $kinds", kind in kinds)
        }
        app.screenshot("home_feed")

        // The example card says what its Go opens.
        val recycler = home.requireView().findViewById<RecyclerView>(R.id.homeStudyRecy)
        // The example item exists here, because the loop above has already asserted it, so the
        // index is never -1.
        recycler.scrollToPosition(feed().indexOfFirst { it is ExampleRenderItem })
        // Binding and layout after a scroll take frames, so the wait runs until the button is
        // actually shown.
        frames { recycler.findViewById<View>(R.id.btn_example_go)?.isShown == true }
        val card = recycler.findViewById<View>(R.id.btn_example_go).parent as View
        // The title is searched among the card's descendants, and isShown skips hidden texts.
        assertTrue(views(card).any { it is TextView && it.isShown && it.text == app.main.getString(R.string.example_title) })
        app.screenshot("home_example_card")

        val vote = feed().filterIsInstance<VotePagerItem>().first()
        recycler.scrollToPosition(feed().indexOf(vote))
        app.settle()
        // The first option view found in a depth-first walk of the recycler is the one voted for.
        val option = views(recycler).filterIsInstance<VotePracticeOptionView>().first()
        option.performClick()
        // Waits until exactly one vote row exists in the backend store, meaning the click reached
        // the backend.
        app.waitUntil { app.backend.store().select("votes") { true }.size == 1 }
        val stored = app.backend.store().select("votes") { true }.first()
        val question = app.backend.store().findBy("questions", "id", stored.get("questionId").asLong)
        // The stored isRight must match the question's answer: with answer "B" and choice "B" it
        // must be 1, with choice "C" it must be 0.
        assertEquals(if (question.get("answer").asString == stored.get("choice").asString) 1 else 0, stored.get("isRight").asInt)
        // The feed's own vote item must also show the new total and the user's choice, not just
        // the backend.
        app.waitUntil { vote.dataList.filterIsInstance<VoteQuestion>().any { it.totalNum == 1 && it.userChoice == stored.get("choice").asString } }
        app.screenshot("home_vote")

        // An entrance opens its screen through its link.
        recycler.scrollToPosition(0)
        // A lambda, so each call searches again after views are rebound. It finds a clickable view
        // whose subtree holds the entrance's label.
        val entrance = { views(recycler).firstOrNull { it.hasOnClickListeners() && views(it).any { v -> v is TextView && v.text == "Past papers" } } }
        frames { entrance() != null }
        // frames above has waited until entrance() returns a view.
        entrance()!!.performClick()
        app.waitUntil { app.currentFragment is PreviousPaperFragment }
    }

    /** Starts the app without network and waits for the feed's error; the returned function brings the network back. */
    private fun launchOffline(): () -> Unit {
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        // The current network info is kept so the returned function can put it back.
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        app.launch()
        // Waits for the feed's loading-or-error item with its loading flag set.
        app.waitUntil { app.currentFragment is HomeFragment && feed().any { it is LoadingErrorRenderItem && it.loading } }
        app.settle()
        return { connectivity.setActiveNetworkInfo(network) }
    }

    @Test
    fun withoutNetworkTheFeedShowsItsErrorAndPullToRefreshReloads() {
        val reconnect = launchOffline()
        val error = home.requireView().findViewById<View>(R.id.mHomePageLoadingOrError)
        assertTrue(views(error).any { it is TextView && it.text.toString() == app.main.getString(R.string.net_error_tip) })
        app.screenshot("home_no_network")

        // The network comes back before the pull, so the reload can succeed.
        reconnect()
        val refresh = homePage().requireView().findViewById<SwipeRefreshLayout>(R.id.homeRefresh)
        app.pullToRefresh(refresh)
        // Vote and quick-entrance items both reappearing shows that the feed reloaded.
        frames { feed().any { it is VotePagerItem } && feed().any { it is QuickEntranceRenderItem } }
    }

    @Test
    fun withoutNetworkTheFeedsTryAgainLoadsItOnceTheNetworkIsBack() {
        // The second call restores the network at once. The error stays on screen until Try again
        // is tapped.
        launchOffline()()
        val error = home.requireView().findViewById<View>(R.id.mHomePageLoadingOrError)
        app.tap(views(error).first { it is TextView && it.text.toString() == app.main.getString(R.string.net_try_again) })
        frames { feed().any { it is VotePagerItem } && feed().any { it is QuickEntranceRenderItem } }
    }

    @Test
    fun signInRewardAddsTheDaysCoinsOnceADay() {
        // A returning user who has seen the first-start guides and today's quiz game popup (20:00-20:30), which come before the reward.
        HomePageTakePhotoGuidePrefs.setTakePhotoGuideShowed(true)
        HomeQuickEntranceGuideRepository.setGuideShowed(true)
        // These prefs are written before launch so the home screens read them at start. commit()
        // writes synchronously.
        SharedPrefsManager.homePlayPrefs.edit().putLong(HomePlayNowPupViewModel.playNowTimeKey, System.currentTimeMillis() - 1).commit()
        app.returningUser(10001)
        launchToFeed()
        val page = homePage()
        // The dialog is looked up by tag in the feed page's child fragment manager.
        app.waitUntil { page.childFragmentManager.findFragmentByTag("SignRewardDialogFragment") != null }
        app.settle()
        val dialog = page.childFragmentManager.findFragmentByTag("SignRewardDialogFragment") as SignRewardDialogFragment
        // One frame draws the dialog before the screenshot.
        frames { true }
        app.screenshot("home_sign_reward", dialog.requireDialog().window!!.decorView)
        // The backend already holds 130 coins while the dialog is still showing.
        assertEquals(130, app.backend.store().findBy("users", "uid", 10001L)["coins"].asInt)
        dialog.dismiss()
        val gold = home.requireView().findViewById<TextView>(R.id.mHomePageTotalGoldTxt)
        // The header's gold count updates only after the dismiss, so this is a wait rather than an
        // assert.
        app.waitUntil { gold.text.toString() == "130" }

        // The page comes to the front again the same day: no second reward.
        click(R.id.doubtListLayout)
        app.settle()
        click(R.id.homeLayout)
        app.settle()
        // No new dialog and unchanged coins show that returning to the tab did not grant the
        // reward again.
        assertNull(page.childFragmentManager.findFragmentByTag("SignRewardDialogFragment"))
        assertEquals(130, app.backend.store().findBy("users", "uid", 10001L)["coins"].asInt)
    }

    @Test
    fun updateDialogShowsAtMostOnceADay() {
        // Sets versionCode 2 in the VERSION_LIST config entry's ext object before launch, and the
        // test then expects the update dialog.
        app.backend.store().first("config") { it["configKey"].asString == "VERSION_LIST" }.getAsJsonObject("ext").addProperty("versionCode", 2)
        launchToFeed()
        app.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        app.screenshot("home_update", dialog.window!!.decorView)
        dialog.dismiss()
        // The Me tab asks for the version again the same day.
        click(R.id.profileLayout)
        app.settle()
        // No dialog is showing after the Me tab's second version check.
        assertTrue(ShadowAlertDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun drawerEntryOpensItsPage() {
        app.returningUser(10001)
        launchToFeed()
        val recycler = home.requireView().findViewById<RecyclerView>(R.id.homeStudyRecy)
        recycler.scrollToPosition(0)
        app.settle()
        // The avatar sits in the feed's first item, hence the scroll to position 0 first.
        assertTrue(recycler.findViewById<View>(R.id.mAvatarImg).performClick())
        val drawer = home.requireView().findViewById<DrawerLayout>(R.id.mMainDrawer)
        // The drawer slides in over several frames, so the wait draws until it reports open.
        frames { drawer.isDrawerOpen(home.requireView().findViewById<View>(R.id.mHomeDrawerContainer)) }
        app.screenshot("home_drawer")
        // The message red dot on the drawer's profile entry must be visible for this returning
        // user.
        assertEquals(View.VISIBLE, drawer.findViewById<View>(R.id.profileMessageRedDot).visibility)
        assertTrue(drawer.findViewById<View>(R.id.mTvDrawerAbout).performClick())
        app.waitUntil { app.currentFragment is AboutFragment }
    }

    @Test
    fun studyTabGradeIsSavedToTheProfileAndReadBack() {
        app.returningUser(10001)
        launchToFeed()
        click(R.id.libraryLayout)
        app.settle()
        val study = home.childFragmentManager.fragments.filterIsInstance<HomeStudyPageFragment>().first()
        val tabs = study.requireView().findViewById<RecyclerView>(R.id.mStudyTabsTitleRecyclerView)
        // The wait holds until both tab titles are laid out, and then the second one is tapped.
        frames { tabs.childCount == 2 }
        assertTrue(tabs.getChildAt(1).findViewById<View>(R.id.mStudyTabTitleItemName).performClick())
        app.settle()
        val button = study.requireView().findViewById<TextView>(R.id.mHomePracticeSelectClassBtn)
        // Before any change the button shows the profile's grade.
        assertEquals("Class 10", button.text.toString())
        assertTrue(button.performClick())
        app.settle()
        // This dialog lives in the home shell's child fragment manager and is found by its tag.
        val dialog = home.childFragmentManager.findFragmentByTag("HomeChoiceClassDialogFragment") as ChoiceClassPopDialogFragment
        val grid = dialog.requireView().findViewById<ViewGroup>(R.id.mChoiceClassDialogSelectCard).getChildAt(0) as RecyclerView
        // Waits for at least two grade cells, then draws one more frame before the screenshot.
        frames { grid.childCount >= 2 }
        frames { true }
        app.screenshot("home_study_grade", dialog.requireDialog().window!!.decorView)
        (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.person_info_item_class) }
            .first { it.text.toString().contains("8") }.performClick()
        // Here the pick alone, with no confirm button, updates the button and the stored grade.
        app.waitUntil { button.text.toString() == "Class 8" }
        assertEquals(8, app.backend.store().findBy("users", "uid", 10001L)["grade"].asInt)
    }

    @Test
    fun backTwiceLeavesOnceShowsTheHint() {
        launchToFeed()
        // The first back press only shows the hint toast and keeps the activity.
        app.main.onBackPressed()
        app.settle()
        val toast = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text
        // The text is read from the toast's custom layout if it has one, and otherwise from the
        // plain toast text.
        assertEquals(app.main.getString(R.string.click_agian_to_finish), toast?.toString() ?: ShadowToast.getTextOfLatestToast())
        assertFalse(app.main.isFinishing)
        // The second press comes straight after, within the hint's window, and finishes the
        // activity.
        app.main.onBackPressed()
        assertTrue(app.main.isFinishing)
    }

    /**
     * A lazy depth-first walk that yields each parent before its children, including the start
     * view itself.
     */
    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }
}
