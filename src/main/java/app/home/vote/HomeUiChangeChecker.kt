/*
 * Keeps a first-use time in default shared preferences: the first isHomeUiChangeDue call stores it
 * and returns false, and resetUseTime zeroes it, restarting the cycle.
 */
package app.home.vote

import app.util2.SharedPrefsManager
import tv.athena.config.manager.AppConfig

class HomeUiChangeChecker {

    fun isHomeUiChangeDue(): Boolean {
        val timePoint = SharedPrefsManager.getDefaultPrefs().getLong(GUIDE_USE_TIME_FIELD, 0L)
        if (timePoint == 0L) {
            SharedPrefsManager.getDefaultPrefs().edit().putLong(GUIDE_USE_TIME_FIELD, System.currentTimeMillis()).apply()
            return false
        }
        // Days from AppConfig.d.a become milliseconds; with 2, this is true after 172,800,000 ms.
        return System.currentTimeMillis() - timePoint > AppConfig.d.a("home_ui_change_when_time", 2) * 24 * 60 * 60 * 1000
    }

    fun resetUseTime() {
        SharedPrefsManager.getDefaultPrefs().edit().putLong(GUIDE_USE_TIME_FIELD, 0L).apply()
    }

    companion object {
        private const val GUIDE_USE_TIME_FIELD = "use_time"
    }
}
