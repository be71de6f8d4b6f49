/*
 * Toggles the keep-screen-on flag on the current activity's window, but does not clear it while
 * the YouTube detail page is the current fragment.
 */
package com.yy.evnelor.module.youtube.utils

import android.view.WindowManager
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.module.youtube.YouTubeDetailFragment

fun keepScreenOn(isKeep: Boolean) {
    Logger.debug("ScreenOnHelper") { "keepScreenOn $isKeep ${NavManager.instance.getCurrentFragment()}" }

    // The flag belongs to a window, so it affects only the activity held by RuntimeContext when
    // this runs.
    val activity = RuntimeContext.activity
    if (isKeep) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        // The detail page keeps the screen on while it is shown
        val currentFragment = NavManager.instance.getCurrentFragment()
        if (currentFragment !is YouTubeDetailFragment) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
