// Stand-in for the athena SDK's logger: writes to android.util.Log.
package tv.athena.klog.api

import android.util.Log

object KLog {
    private fun text(msg: String?, args: Array<out Any>) =
        if (args.isEmpty() || msg == null) msg.orEmpty() else runCatching { String.format(msg, *args) }.getOrDefault(msg)

    @JvmStatic fun v(tag: String, message: () -> Any?) { Log.v(tag, message().toString()) }
    @JvmStatic fun v(tag: String, msg: String, vararg args: Any) { Log.v(tag, text(msg, args)) }
    @JvmStatic fun d(tag: String, message: () -> Any?) { Log.d(tag, message().toString()) }
    @JvmStatic fun d(tag: String, msg: String, vararg args: Any) { Log.d(tag, text(msg, args)) }
    @JvmStatic fun i(tag: String, message: () -> Any?) { Log.i(tag, message().toString()) }
    @JvmStatic fun i(tag: String, msg: String, vararg args: Any) { Log.i(tag, text(msg, args)) }
    @JvmStatic fun w(tag: String, message: () -> Any?) { Log.w(tag, message().toString()) }
    @JvmStatic fun w(tag: String, msg: String, vararg args: Any) { Log.w(tag, text(msg, args)) }
    @JvmStatic fun e(tag: String, message: () -> Any?, thr: Throwable?) { Log.e(tag, message().toString(), thr) }
    @JvmStatic fun e(tag: String, msg: String?, thr: Throwable? = null, vararg args: Any) { Log.e(tag, text(msg, args), thr) }
}
