/*
 * Checks that an install lacking its store-required splits is turned away. The test marks the
 * package metadata as requiring splits, then starts the launcher. It follows the activity the
 * launcher started to the warning screen, which it renders and captures.
 */
package com.yy.evnelor.warngp

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.yy.evnelor.AppRule
import com.yy.evnelor.LauncherActivity
import com.yy.evnelor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WarnGPActivityTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun anInstallMissingItsRequiredSplitsShowsTheStoreWarningInsteadOfTheApp() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The flag goes on the package info the package manager answers, and it must be set before
        // the launcher is built: set after setup() it would come too late for anything setup runs.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData =
                Bundle().apply { putBoolean("com.android.vending.splits.required", true) }

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(WarnGPActivity::class.java.name, next.component?.className)
        assertTrue(launcher.isFinishing)

        // The warning screen is built from the very intent the launcher started, so it gets
        // whatever that intent carries.
        val warn = Robolectric.buildActivity(WarnGPActivity::class.java, next).setup().get()
        assertNotNull(warn.findViewById(R.id.mWarnTitleBar))
        app.settle()
        app.screenshot("warn_gp", warn.window.decorView)
    }
}
