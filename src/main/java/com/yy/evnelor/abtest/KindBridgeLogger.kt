/*
 * Maps each ILogger level to the matching Logger call under the same tag, passing the message
 * inside a lambda. The error overloads that take a Throwable forward it, and the throwable-only
 * overload logs no message text.
 */
package com.yy.evnelor.abtest

import app.evnelor.text.util.log.Logger
import com.duowan.mobile.main.kinds.ILogger

class KindBridgeLogger : ILogger {
    override fun v(tag: String, s: String?) {
        Logger.verbose(tag) { s }
    }

    override fun d(tag: String, s: String?) {
        Logger.debug(tag) { s }
    }

    override fun i(tag: String, s: String?) {
        Logger.info(tag) { s }
    }

    override fun w(tag: String, s: String?) {
        Logger.warn(tag) { s }
    }

    override fun e(tag: String, s: String?) {
        Logger.error(tag) { s }
    }

    override fun e(tag: String, s: String?, t: Throwable) {
        Logger.error(tag, t) { s }
    }

    override fun e(tag: String, t: Throwable) {
        Logger.error(tag, t)
    }
}
