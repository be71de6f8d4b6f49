// Stand-in for the statistics SDK core's log set-up: its log is the app's logcat.
package sdk.stat.core.util.log

import android.app.Application

object LogUtil {
    @JvmStatic
    fun init(application: Application) {
    }
}
