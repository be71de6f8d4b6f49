// Stand-in for the statistics SDK core's session sender. There is no session server here (AppConfig2.sessionServer is
// null): nothing is sent.
package sdk.stat.core.report.collect

import android.app.Activity
import android.content.Context

class SessionSender(context: Context, server: String?, shared: Boolean, path: String, flag: Int) {
    fun onAppStart(context: Context) {
    }

    fun onResume(context: Context) {
    }

    fun onActivityStopped(activity: Activity) {
    }

    companion object {
        @JvmStatic
        fun reportLegacy(context: Context) {
        }
    }
}
