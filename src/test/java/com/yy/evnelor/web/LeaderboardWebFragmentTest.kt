/*
 * Drives the leaderboard fragment through its WebView's shadow. One test plays the page's bridge
 * call; the others check that a foreign page's call and an intent link reach nothing in the app.
 * openLeaderboard is the shared way in: it taps the Me tab's entry and waits for the fragment.
 */
package com.yy.evnelor.web

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.home.MeTab
import com.yy.evnelor.my.detail.view.MyDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The leaderboard page from the Me tab: the page from the local backend, its call to the leaderBoard module opens
 * another user's profile (read from the backend), and the module's answer reaches the page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LeaderboardWebFragmentTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun pageCallOpensAnotherUsersProfile() {
        val me = MeTab.open(app)
        me.requireView().findViewById<View>(R.id.tv_leaderboard).performClick()
        app.waitUntil { app.currentFragment is LeaderboardWebFragment }
        val web = app.currentFragment!!.requireView().findViewById<WebView>(R.id.mWebView)
        // The page comes from the test backend's base URL, with the source and the grade as query.
        // The next check confirms the backend store holds a file at that path, so the load has
        // something to serve.
        assertEquals(app.backend.baseUrl() + "/h5/getMostAdvanced?from=me&grade=10", shadowOf(web).lastLoadedUrl)
        assertTrue(app.backend.store().getFile("/h5/getMostAdvanced") != null)
        app.screenshot("leaderboard_web")

        // What the page's row does: window.AndroidJSInterfaceV2.invoke("leaderBoard", "goto_person_info", '{"uid":10003}', "onAnswer").
        PageScript.invoke(web, "leaderBoard", "goto_person_info", "{\"uid\":10003}", "onAnswer")
        // The bridge answers by evaluating the callback named in the call with a status string, so
        // the last evaluated script shows whether the module took the call.
        assertEquals("onAnswer(\"goto_person_info_success\")", shadowOf(web).lastEvaluatedJavascript)
        app.waitUntil { app.currentFragment is MyDetailFragment }
        val detail = app.currentFragment as MyDetailFragment
        // The profile name is read from the backend after the fragment opens, so the wait polls a
        // view that may still be null until it shows the user's name.
        app.waitUntil { detail.view?.findViewById<TextView>(R.id.mMyDetailName)?.text?.toString() == "Meera" }
        assertEquals("Physics olympiad", detail.requireView().findViewById<TextView>(R.id.mMyDetailIntroduce).text.toString())
        app.screenshot("my_detail")
    }

    @Test
    fun anotherSitesPageReachesNoModule() {
        val web = openLeaderboard()
        // A link on the page leads to another site, which opens in the same WebView; its script calls the bridge.
        web.loadUrl("https://example.org/")
        // With another site's page last loaded, the bridge returns an empty string. settle lets
        // any posted work run before the test checks that the fragment was not replaced.
        assertEquals("", PageScript.invoke(web, "leaderBoard", "goto_person_info", "{\"uid\":10003}", "onAnswer"))
        app.settle()
        assertTrue(app.currentFragment is LeaderboardWebFragment)
    }

    @Test
    fun intentLinkOpensNoComponentOfTheApp() {
        val web = openLeaderboard()
        // The link names app components both as its target and in its selector; the assertions
        // expect the started intent to keep neither and to carry the browsable category.
        val link = Uri.parse("intent:#Intent;component=com.yy.evnelor/.MainActivity;SEL;component=com.yy.evnelor/.LauncherActivity;end")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        val started = shadowOf(app.main.application).nextStartedActivity
        assertNull(started.component)
        assertNull(started.selector)
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    private fun openLeaderboard(): WebView {
        app.tap(MeTab.open(app).requireView().findViewById(R.id.tv_leaderboard))
        app.waitUntil { app.currentFragment is LeaderboardWebFragment }
        return app.currentFragment!!.requireView().findViewById(R.id.mWebView)
    }
}
