/*
 * Keeps a per-day search count and a day key in default shared preferences. recordSearch restarts
 * the count at 1 on a newer day key and otherwise adds 1. isLimitReached returns true on a newer
 * day, and otherwise true only while the count is below the remote limit when logged in or
 * defaultLimit when not.
 */
package app.takephoto.tracking

import androidx.core.content.edit
import app.util2.SharedPrefsManager
import tv.athena.config.manager.AppConfig
import java.text.SimpleDateFormat
import java.util.Calendar

object SearchLimiter {
    var remoteLimit = 100
    var defaultLimit = 10

    fun isLimitReached(loggedIn: Boolean): Boolean {
        val today = getDateKey()
        val month = SharedPrefsManager.getDefaultPrefs().getInt("KEY_SEARCH_LIMITS_DATE", 0)
        // A stored key older than today means no searches yet today, so the count is not read.
        // With nothing stored, the default 0 is smaller than any day key.
        if (today > month) return true
        val today2 =
            SharedPrefsManager.getDefaultPrefs().getInt("KEY_SEARCH_LIMITS_TIMES", 0)
        return if (loggedIn) {
            val c: AppConfig = AppConfig.d
            // Example: with a remote limit of 100, a count of 99 gives true and a count of 100
            // gives false.
            return c.a("login_take_photo_time", remoteLimit) > today2
        } else {
            // With defaultLimit 10, a count of 9 gives true and a count of 10 gives false.
            defaultLimit > today2
        }
    }

    // falls back to days since the epoch when the date can't be formatted
    fun getDateKey(): Int {
        try {
            val fm = SimpleDateFormat("yyyyMMdd")
            val calendar = Calendar.getInstance()
            return fm.format(calendar.time).toInt()
        } catch (e: Exception) {
        }
        return (System.currentTimeMillis() / (24 * 60 * 60 * 1000)).toInt()
    }

    fun recordSearch() {
        var today = getDateKey()
        val old = SharedPrefsManager.getDefaultPrefs()
            .getInt("KEY_SEARCH_LIMITS_DATE", 0)
        // On a new day, today's key is stored and the count starts at 1, which counts this search.
        if (today > old) {
            SharedPrefsManager.getDefaultPrefs().edit {
                putInt("KEY_SEARCH_LIMITS_DATE", today)
                putInt("KEY_SEARCH_LIMITS_TIMES", 1)
            }
            return
        }
        var times = 0
        times = SharedPrefsManager.getDefaultPrefs()
            .getInt("KEY_SEARCH_LIMITS_TIMES", 0)
        times++
        SharedPrefsManager.getDefaultPrefs().edit {
            putInt("KEY_SEARCH_LIMITS_TIMES", times)
        }
    }
}
