/*
 * Checks that the path auto test starts with the main screen only in a debug build whose start
 * page is not disabled. In that case the main screen shows a toast, waits ten seconds of
 * main-looper time, sets PathAutoTestController.running and brings MainActivity back to the front
 * with CLEAR_TOP. The @After resets the static debug flag, the running flag and the stored start
 * page, so later tests in the same process start as a release build.
 */
package app.autotest

import android.content.Intent
import android.widget.TextView
import app.evnelor.text.RuntimeContext
import app.util2.SharedPrefsManager
import com.yy.evnelor.AppRule
import com.yy.evnelor.MainActivity
import com.yy.evnelor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The path auto test of internal and debug builds, started with the main screen. */
@RunWith(RobolectricTestRunner::class)
class PathAutoTestControllerTest {

    @get:Rule
    val app = AppRule()

    @After
    fun releaseBuild() {
        RuntimeContext.isDebug = false
        // running is static, so a started test would otherwise still count as running in the next
        // test.
        PathAutoTestController.running = false
        SharedPrefsManager.getDefaultPrefs().edit().remove("pre_key_auto_test_page").commit()
    }

    /**
     * Reads the message view of the latest toast; null when no toast was shown or its view has no
     * tv_message.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    @Test
    fun aDebugBuildStartsTheAutoTestTenSecondsAfterTheStart() {
        RuntimeContext.isDebug = true
        val main = app.launch()
        assertEquals("10秒后开始自动化测试", toast())
        assertFalse(PathAutoTestController.running)

        // Moving the main looper's clock ten seconds ahead runs the delayed start; before that,
        // running stays false.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertTrue(PathAutoTestController.running)
        // The main screen is brought back to the front.
        val relaunch = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component != null }
        assertEquals(MainActivity::class.java.name, relaunch.component?.className)
        // The flag is tested as a bit, since the intent may carry other flags too.
        assertTrue(relaunch.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun aReleaseBuildOrADisabledStartPageRunsNone() {
        app.launch()
        // isDebug is false here, as the @After left it, so no toast is shown.
        assertNull(toast())

        RuntimeContext.isDebug = true
        // A stored page of -1 turns the auto test off even in a debug build.
        SharedPrefsManager.getDefaultPrefs().edit().putInt("pre_key_auto_test_page", -1).commit()
        app.launch()
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertNull(toast())
        assertFalse(PathAutoTestController.running)
    }
}
