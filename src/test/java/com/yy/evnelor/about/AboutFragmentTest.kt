/*
 * Opens About from the Me tab, then checks the version line and takes a screenshot. For each of
 * the two titles in the policy text, it taps that title's clickable span. It then checks that the
 * WebFragment loads the backend's base URL joined with the matching EVNELOR_DOCUMENT config value.
 * It also fetches that page and checks that it carries an h3 heading with the same title. Each
 * pass ends with a back press, so the next pass starts on About again.
 */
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
import java.net.URL

/** About from the Me tab: the version, and the privacy and agreement links opening the EVNELOR_DOCUMENT pages of the config. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AboutFragmentTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun aboutShowsVersionAndOpensPrivacyPolicyAndUserAgreement() {
        val me = MeTab.open(app)
        me.requireView().findViewById<View>(R.id.mTvAboutUs).performClick()
        app.waitUntil { app.currentFragment is AboutFragment }
        val page = app.currentFragment as AboutFragment
        assertTrue(page.requireView().findViewById<TextView>(R.id.mTvVersion).text.startsWith(page.getString(R.string.Version)))
        app.settle(500)
        app.screenshot("about")

        // Privacy Policy opens the config's first document, User Agreement its second: each the backend's page of that name.
        val documents = app.backend.store().select("config") { it["configKey"].asString == "EVNELOR_DOCUMENT" }
        // i pairs each title with a stored document: 0 is Privacy Policy and the first row, 1 is
        // User Agreement and the second. The pairing therefore relies on the order in which select
        // returns the config rows.
        for ((i, title) in listOf("Privacy Policy", "User Agreement").withIndex()) {
            // The previous pass ended with a back press, so this wait covers the return to About.
            app.waitUntil { app.currentFragment is AboutFragment }
            val policy = app.currentFragment!!.requireView().findViewById<TextView>(R.id.about_user_policy)
            val text = policy.text as Spanned
            // single() fails the test if the title's range holds no span or more than one. onClick
            // is called directly with the TextView, as a tap on the span would call it.
            text.getSpans(text.indexOf(title), text.indexOf(title) + title.length, ClickableSpan::class.java).single().onClick(policy)
            app.waitUntil { app.currentFragment is WebFragment }
            val url = shadowOf(app.currentFragment!!.requireView().findViewById<WebView>(R.id.mWebView)).lastLoadedUrl
            assertEquals(app.backend.baseUrl() + documents[i]["configValue"].asString, url)
            // The page is actually fetched from the local backend, so the URL must be served, not
            // only recorded.
            assertTrue(URL(url).readText().contains("<h3>$title</h3>"))
            app.main.onBackPressed()
        }
    }
}
