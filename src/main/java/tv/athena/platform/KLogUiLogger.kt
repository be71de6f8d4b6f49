/*
 * Adapts KLog to UILog so that text logged through UiLogManager ends up in KLog.
 * BaseApplication.initLog installs it.
 */
package tv.athena.platform

import tv.athena.klog.api.KLog
import tv.athena.util.log.UILog

/**
 * Routes UiLogManager output into KLog with the same level and tag.
 */
class KLogUiLogger : UILog {
    override fun d(tag: String, message: () -> Any?) {
        // The lambda is passed on without being evaluated, so KLog decides whether the message is
        // ever built.
        KLog.d(tag, message)
    }

    override fun d(tag: String, msg: String, vararg args: Any) {
        // The spread operator expands args again, so KLog gets the original arguments instead of a
        // single array.
        KLog.d(tag, msg, *args)
    }

    override fun e(tag: String, message: () -> Any?, thr: Throwable?) {
        // A null throwable is passed through unchanged.
        KLog.e(tag, message, thr)
    }

    override fun e(tag: String, msg: String, thr: Throwable?, vararg args: Any) {
        KLog.e(tag, msg, thr, *args)
    }

    override fun i(tag: String, message: () -> Any?) {
        KLog.i(tag, message)
    }

    override fun i(tag: String, msg: String, vararg args: Any) {
        KLog.i(tag, msg, *args)
    }

    override fun v(tag: String, message: () -> Any?) {
        KLog.v(tag, message)
    }

    override fun v(tag: String, msg: String, vararg args: Any) {
        KLog.v(tag, msg, *args)
    }

    override fun w(tag: String, message: () -> Any?) {
        KLog.w(tag, message)
    }

    override fun w(tag: String, msg: String, vararg args: Any) {
        KLog.w(tag, msg, *args)
    }
}
