/*
 * Caps a tip at two per day, with the count and the last consume time kept in the default shared
 * preferences. hasTipsLeft resets the count to 2 when the stored time falls on another day.
 * consumeTip stamps the current time and lowers the count by one, so two calls in one day leave 0
 * until the next day.
 */
package app.community.helper

import app.util2.DateUtils2
import app.util2.SharedPrefsManager

import java.util.Date

object AddPicTipHelper {
    fun consumeTip() {
        val tipsLeft = SharedPrefsManager.getDefaultPrefs().getInt(
                "add_pic_tip",
                2)
        SharedPrefsManager.getDefaultPrefs().edit().putLong(
                "consume_time", Date().time)
                .apply()
        SharedPrefsManager.getDefaultPrefs().edit().putInt(
                "add_pic_tip",
                tipsLeft - 1)
                .apply()
    }

    /**
     * With no stored time, the default 0L is not today, so the first check resets the count to 2.
     */
    private fun getTipsLeft(): Int {
        val consumeTime = SharedPrefsManager.getDefaultPrefs().getLong(
                "consume_time",
                0L)
        // The tip count is reset once the last consume time is no longer today
        if (!DateUtils2.isSameDay(consumeTime, Date().time)) {
            SharedPrefsManager.getDefaultPrefs().edit().putInt("add_pic_tip",
                    2)
                    .apply()
        }
        return SharedPrefsManager.getDefaultPrefs().getInt("add_pic_tip",
                2)
    }

    fun hasTipsLeft(): Boolean {
        return getTipsLeft() > 0
    }
}
