// Stand-in for the athena SDK's UI log hook: holds the logger the platform writes UI logs to.
package sdk.common.util.log

import tv.athena.util.log.UILog

object UiLogManager {
    @Volatile
    var logger: UILog? = null
        private set

    @JvmStatic
    fun setLogger(logger: UILog) {
        this.logger = logger
    }
}
