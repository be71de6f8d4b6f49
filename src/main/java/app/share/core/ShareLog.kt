package app.share.core

import app.evnelor.text.util.log.Logger

/**
 * Log lines of the share flow, under one tag.
 */
object ShareLog {
    private const val TAG = "share"

    fun log(message: Any?) {
        Logger.info(TAG) { message }
    }
}
