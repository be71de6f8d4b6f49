// Stand-in for the statistics SDK core's app config: the app's key, id, version and channel, and the SDK's switches.
package sdk.stat.core.env

import android.content.Context
import com.yy.hiidostatis.api.OnStatisListener

class AppConfig2(val context: Context, val appKey: String) {
    var appId: String? = null
    var version: String? = null
    var from: String? = null
    var configOption: String? = null
    var sharedOption: Boolean = false
    var logOn: Boolean = false
    var extraOption: Map<String, String>? = null
    var onStatisListener: OnStatisListener? = null

    /** The app's crash reports go through its crash SDK. */
    val isCrashMonitorOn: Boolean = false

    /** No session server here: session messages stay on the device. */
    val sessionServer: String? = null
    val sessionPath: String = "session"
    val sessionFlag: Int = 0
}
