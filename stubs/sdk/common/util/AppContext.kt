// Stand-in for the athena SDK's app description: what the platform knows of the running app.
package sdk.common.util

import android.content.Context

class AppContext private constructor(val context: Context) {
    var appId: String = ""
        private set
    var processName: String = ""
        private set
    var debuggable: Boolean = false
        private set
    var version: String = ""
        private set

    fun setAppId(appId: String) = apply { this.appId = appId }
    fun setProcessName(processName: String?) = apply { this.processName = processName.orEmpty() }
    fun setDebuggable(debuggable: Boolean) = apply { this.debuggable = debuggable }
    fun setVersion(version: String) = apply { this.version = version }

    companion object {
        /** The stand-in SDK's own version. */
        const val VERSION_CODE = 1
        const val VERSION_NAME = "1.0.0"

        @Volatile
        var current: AppContext? = null
            private set

        @JvmStatic
        fun from(context: Context): AppContext = AppContext(context.applicationContext ?: context).also { current = it }
    }
}
