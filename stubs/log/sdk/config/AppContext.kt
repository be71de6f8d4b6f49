// Stand-in for the log SDK's app settings: who is logging (bundle id, version) and whether logging is on; kept for the log writer.
package log.sdk.config

import android.content.Context

object AppContext {
    var context: Context? = null
        private set
    var bundleId: String = ""
        private set
    var appVersion: String = ""
        private set
    var logEnabled: Boolean = true
        private set
    var release: Boolean = false
        private set

    fun setContext(context: Context) = apply { this.context = context.applicationContext ?: context }
    fun bundleId(id: String) = apply { bundleId = id }
    fun appVersion(version: String) = apply { appVersion = version }
    fun setLogEnable(enabled: Boolean) = apply { logEnabled = enabled }
    fun inRelease(release: Boolean) = apply { this.release = release }
}
