// Stand-in for the statistics SDK core's launch records: each launch and exit is kept on the device, so a launch that
// never exited (a crash, a kill) is found at the next one.
package sdk.stat.core.device

import android.content.Context
import sdk.stat.core.util.store.StoreUtil

object DeviceInfo {
    private const val KEY_LAUNCHES = "launches"
    private const val KEY_RUNNING = "running"
    private const val KEY_ABNORMAL = "abnormal_exits"

    @JvmStatic
    fun recordLaunch(context: Context) {
        val prefs = StoreUtil.prefs(context)
        prefs.edit().putInt(KEY_LAUNCHES, prefs.getInt(KEY_LAUNCHES, 0) + 1).apply()
    }

    /** A launch still marked running was not ended by [recordExit]: it counts as an abnormal exit. */
    @JvmStatic
    fun checkLastExit(context: Context) {
        val prefs = StoreUtil.prefs(context)
        val edit = prefs.edit().putBoolean(KEY_RUNNING, true)
        if (prefs.getBoolean(KEY_RUNNING, false)) edit.putInt(KEY_ABNORMAL, prefs.getInt(KEY_ABNORMAL, 0) + 1)
        edit.apply()
    }

    @JvmStatic
    fun recordExit(context: Context, normalExit: Boolean) {
        val prefs = StoreUtil.prefs(context)
        val edit = prefs.edit().putBoolean(KEY_RUNNING, false)
        if (!normalExit) edit.putInt(KEY_ABNORMAL, prefs.getInt(KEY_ABNORMAL, 0) + 1)
        edit.apply()
    }

    /** Crashes are checked by the app's crash SDK. */
    @JvmStatic
    fun scheduleCheck(context: Context, delay: Long) {
    }

    @JvmStatic
    fun checkCrash(context: Context) {
    }
}
