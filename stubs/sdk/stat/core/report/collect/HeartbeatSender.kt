// Stand-in for the statistics SDK core's heartbeat config sender. The config server is outside: the heartbeat runs on
// the SDK's own intervals.
package sdk.stat.core.report.collect

import android.content.Context
import sdk.stat.core.report.ConfigCache

class HeartbeatSender(configCache: ConfigCache) {
    fun send(context: Context) {
    }
}
