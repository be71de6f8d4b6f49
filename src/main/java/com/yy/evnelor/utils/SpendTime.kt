package com.yy.evnelor.utils

import app.evnelor.text.util.log.Logger

/**
 * Runs the block and logs how long it took, labelled with msg.
 */
inline fun <T> logSpendTime(msg: String?, block: () -> T): T {
    val message = SpendTimeMessage(msg, System.currentTimeMillis())
    val result = block()
    Logger.debug("SpendTime", message)
    return result
}
