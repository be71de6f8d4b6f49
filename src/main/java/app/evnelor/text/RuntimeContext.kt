/*
 * Holds process-wide state in one mutable singleton. It stores the application context, the
 * current activity, app identity, channel, and the login, VIP and readiness flags. It also derives
 * the app name and version on request.
 */
package app.evnelor.text

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity

@SuppressLint("StaticFieldLeak")
object RuntimeContext {

    /**
     * Both are lateinit, and reading either before assignment throws. Check isActivityAvailable
     * before touching activity.
     */
    lateinit var appContext: Context
    lateinit var activity: FragmentActivity
    var packageId: String? = null
    var processName: String? = null
    var appVersion: String? = null
    var channel: String? = null
    var isDebug = false
    var isLoggedIn = false

    var launchTime: Long = -1

    var isReady: Boolean = false
    var isVip: Boolean = false

    /** Uptime (ms) at which the process was set up. */
    var setupUptime: Long = 0

    /**
     * Looked up from appContext on every read, so appContext must be assigned first.
     */
    val appName: String
        get() = appContext.applicationInfo.loadLabel(appContext.packageManager).toString()

    val versionName: String?
        get() = packageInfo()?.versionName

    val versionCode: Long
        get() = packageInfo()?.longVersionCode ?: 0L

    /**
     * Any failure of the package lookup gives null, so versionName becomes null and versionCode
     * becomes 0.
     */
    private fun packageInfo() =
        runCatching { appContext.packageManager.getPackageInfo(appContext.packageName, 0) }.getOrNull()

    // Intentionally does nothing.
    fun updateTime(time: Long) {
    }

    /**
     * Exact match only; a null channel gives false.
     */
    fun isInternalChannel(): Boolean {
        return "internal" == channel
    }

    fun isInternalOrDebug(): Boolean {
        return isInternalChannel() || isDebug
    }

    fun isActivityAvailable(): Boolean {
        return RuntimeContext::activity.isInitialized
    }
}
