/*
 * Opens the env settings page from the home drawer in a debug build and flips the server radio
 * group. It checks that ApiEndpoints builds its URLs from the chosen host immediately.
 * RuntimeContext.isDebug is a global flag, so it is set inside the test and reset to false after
 * every test.
 */
package com.yy.evnelor.module.envsetting

import android.view.View
import android.widget.RadioButton
import app.evnelor.text.RuntimeContext
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.home.MeTab
import evnelor.config.ApiEndpoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Env settings of a debug build, from the drawer: the backend environment switched to production and back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EnvSettingFragmentTest {

    @get:Rule
    val app = AppRule()

    @After
    fun releaseBuild() {
        RuntimeContext.isDebug = false
    }

    @Test
    fun debugBuildSwitchesTheBackendEnvironment() {
        RuntimeContext.isDebug = true
        app.returningUser(10001)
        app.launch()
        val home = app.currentFragment!!
        // The entry may be missing or hidden at first, so the safe call lets the wait go on until
        // it is visible.
        app.waitUntil { home.requireView().findViewById<View>(R.id.mEnvSettings)?.visibility == View.VISIBLE }
        home.requireView().findViewById<View>(R.id.mEnvSettings).performClick()
        app.waitUntil { app.currentFragment is EnvSettingFragment }
        val page = app.currentFragment as EnvSettingFragment
        val server = page.requireView().findViewById<View>(R.id.mEnvUriItem)
        assertTrue(server.findViewById<RadioButton>(R.id.mRbEnvTest).isChecked)
        app.screenshot("env_setting")

        server.findViewById<RadioButton>(R.id.mRbEnvProduct).isChecked = true
        // The switch takes effect without leaving the page: the next URL already starts with the
        // production host from resources.
        assertTrue(ApiEndpoints.instance.getUserInfoUrl().startsWith(page.getString(R.string.api_production_host)))
        server.findViewById<RadioButton>(R.id.mRbEnvTest).isChecked = true
        // Switched back to test, URLs point at the local backend again.
        assertEquals(app.backend.baseUrl() + "/user/getUserInfo", ApiEndpoints.instance.getUserInfoUrl())
    }
}
