package com.yy.evnelor

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start of the app on its host here, Robolectric, with the local backend (stubs/backend) on 127.0.0.1:
 * opens LauncherActivity, follows it to MainActivity and saves the screen to target/screens/start.png.
 * Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @get:Rule
    val app = AppRule()

    @Test
    fun start() {
        app.launch()
        app.screenshot("start")
    }
}
