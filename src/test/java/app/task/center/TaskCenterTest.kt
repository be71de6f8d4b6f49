/*
 * Checks the way into the task centre from the coin count in the home header. A returning user's
 * tap opens CommunityWebFragment on baseUrl + /home/taskIndex?from=home, a page the local backend
 * serves. A page script call through PageScript then colours the title and answers the callback. A
 * guest's tap shows a dialog with the login tip instead, and its login button opens LoginFragment.
 */
package app.task.center

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.evnelor.login.login.LoginFragment
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.community.gold.web.CommunityWebFragment
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.web.PageScript
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** The task centre from the home header's coins (the Me tab's coins are InviteInfoTest's way in). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TaskCenterTest {

    @get:Rule
    val app = AppRule()

    private fun tapCoins() {
        // The coin view may not be shown until the home page has loaded.
        app.waitUntil { app.main.findViewById<View>(R.id.mHomePageTotalGoldTxt)?.isShown == true }
        app.main.findViewById<View>(R.id.mHomePageTotalGoldTxt).performClick()
        app.settle()
    }

    @Test
    fun theHomeHeadersCoinsOpenTheTaskCentrePage() {
        // Seeds account 10001 and its session on the device, so the start signs this user in.
        app.returningUser(10001)
        app.launch()
        tapCoins()
        app.waitUntil { app.currentFragment is CommunityWebFragment }
        val url = shadowOf(app.currentFragment!!.requireView().findViewById<WebView>(R.id.mWebView)).lastLoadedUrl
        assertEquals(app.backend.baseUrl() + "/home/taskIndex?from=home", url)
        // Fetches the loaded URL directly to check that the backend serves the task centre there.
        assertEquals(true, URL(url).readText().contains("Task centre"))
        app.screenshot("task-centre")

        // What a page's script does to colour the title: window.AndroidJSInterfaceV2.invoke("titleBar", "set_title_txt_color", ...).
        val web = app.currentFragment!!.requireView().findViewById<WebView>(R.id.mWebView)
        PageScript.invoke(web, "titleBar", "set_title_txt_color", "{\"color\":\"#FF8800\"}", "onAnswer")
        assertEquals("onAnswer(\"set_title_txt_color_success\")", shadowOf(web).lastEvaluatedJavascript)
        // The expected value is #FF8800 with full alpha; toInt is needed because 0xFFFF8800 is a
        // Long literal above Int.MAX_VALUE.
        assertEquals(0xFFFF8800.toInt(), app.currentFragment!!.requireView().findViewById<TextView>(R.id.mTvTitle).currentTextColor)
    }

    @Test
    fun aGuestTappingTheCoinsIsAskedToSignIn() {
        app.launch()
        tapCoins()
        assertEquals(app.main.getString(R.string.my_coin_login_tip),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.onButtonDialogMessage).text.toString())
        // The guest stays on home while the dialog is showing.
        assertEquals(true, app.currentFragment is HomeFragment)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.onButtonDialogLogin).performClick()
        app.waitUntil { app.currentFragment is LoginFragment }
    }
}
