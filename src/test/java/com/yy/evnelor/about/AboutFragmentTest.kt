package com.yy.evnelor.about

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.home.MeTab
import com.yy.evnelor.web.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** About from the Me tab: the version, and the privacy link opening the first EVNELOR_DOCUMENT page of the config. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AboutFragmentTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun aboutShowsVersionAndOpensPrivacyPolicy() {
        val me = MeTab.open(app)
        me.requireView().findViewById<View>(R.id.mTvAboutUs).performClick()
        app.waitUntil { app.currentFragment is AboutFragment }
        val page = app.currentFragment as AboutFragment
        assertTrue(page.requireView().findViewById<TextView>(R.id.mTvVersion).text.startsWith(page.getString(R.string.Version)))
        app.settle(500)
        app.screenshot("about")

        val policy = page.requireView().findViewById<TextView>(R.id.about_user_policy)
        val text = policy.text as Spanned
        val privacy = text.getSpans(0, text.indexOf("&"), ClickableSpan::class.java).single()
        privacy.onClick(policy)
        app.waitUntil { app.currentFragment is WebFragment }
        val web = app.currentFragment!!.requireView().findViewById<WebView>(R.id.mWebView)
        val documents = app.backend.store().select("config") { it["configKey"].asString == "EVNELOR_DOCUMENT" }
        assertEquals(app.backend.baseUrl() + documents[0]["configValue"].asString, shadowOf(web).lastLoadedUrl)
    }
}
