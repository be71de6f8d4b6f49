package com.yy.evnelor.medal.view

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.medal.GainMedalDialogFragment
import org.robolectric.Shadows.shadowOf
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.home.MeTab
import com.yy.evnelor.web.PageScript
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The medal wall from the Me tab's medals: the user's medals from the backend; the medal picked to wear is worn. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BadgeBagFragmentTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun medalWallShownAndPickedMedalWorn() {
        val me = MeTab.open(app)
        app.waitUntil { MeTab.text(me, R.id.mTvAchievementNum) == "3" }
        me.requireView().findViewById<View>(R.id.frame_achievement).performClick()
        app.waitUntil { app.currentFragment is BadgeBagFragment }
        val page = app.currentFragment as BadgeBagFragment
        val wall = page.requireView().findViewById<RecyclerView>(R.id.mBadgeBagRecycler)
        app.waitUntil { wall.childCount == 3 }
        app.settle()
        app.screenshot("badge_bag")

        // The worn medal comes first, then the newest: wear the newest (503) instead of the first (501).
        page.requireView().findViewById<View>(R.id.mTvBadgeWearBadge).performClick()
        app.settle()
        wall.getChildAt(0).performClick()
        app.settle()
        wall.getChildAt(1).performClick()
        page.requireView().findViewById<View>(R.id.mTvBadgeOkWear).performClick()
        val store = app.backend.store()
        app.waitUntil { store.findBy("user_medals", "id", 503L)["weared"].asBoolean }
        assertEquals(false, store.findBy("user_medals", "id", 501L)["weared"].asBoolean)
        // The page shows its wear button again once the save's reply is back (after the store has it).
        app.waitUntil { page.requireView().findViewById<View>(R.id.mTvBadgeWearBadge).visibility == View.VISIBLE }

        // The medal description page: its call to the BadgeBag module shows that medal's detail.
        page.requireView().findViewById<View>(R.id.mTvBadgeGetMore).performClick()
        app.waitUntil { app.currentFragment is BadgeWebFragment }
        val badgeWeb = app.currentFragment as BadgeWebFragment
        val web = badgeWeb.requireView().findViewById<WebView>(R.id.mWebView)
        assertEquals(app.backend.baseUrl() + "/h5/medalDescription", shadowOf(web).lastLoadedUrl)
        PageScript.invoke(web, "BadgeBag", "show_badge_detail", "{\"medalId\":502,\"url\":\"${app.backend.baseUrl()}/medal/502.png\"}", "onAnswer")
        assertEquals("onAnswer(\"show_badge_detail_success\")", shadowOf(web).lastEvaluatedJavascript)
        app.waitUntil { badgeWeb.childFragmentManager.fragments.any { it is GainMedalDialogFragment } }
    }

    @Test
    fun cancelledWearLeavesTheWornMedalWorn() {
        val me = MeTab.open(app)
        app.waitUntil { MeTab.text(me, R.id.mTvAchievementNum) == "3" }
        app.tap(me.requireView().findViewById<View>(R.id.frame_achievement))
        app.waitUntil { app.currentFragment is BadgeBagFragment }
        val page = app.currentFragment as BadgeBagFragment
        val wall = page.requireView().findViewById<RecyclerView>(R.id.mBadgeBagRecycler)
        app.waitUntil { wall.childCount == 3 }
        app.settle()

        // Taking off the worn medal (the first) clears its number; cancelling shows it worn again.
        app.tap(page.requireView().findViewById<View>(R.id.mTvBadgeWearBadge))
        app.settle()
        app.tap(wall.getChildAt(0))
        app.settle()
        assertEquals("", wall.getChildAt(0).findViewById<TextView>(R.id.mTvBadgeSelect).text.toString())
        app.tap(page.requireView().findViewById<View>(R.id.mTvBadgeCancelWear))
        app.waitUntil { wall.childCount == 3 && wall.getChildAt(0).findViewById<View>(R.id.mIvBadgeWore).visibility == View.VISIBLE }
    }
}
