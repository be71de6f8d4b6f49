/*
 * Forwards every ILogger call unchanged to android.util.Log at the matching level, so code written
 * against ILogger logs to logcat.
 */
package app.kinds.bridge

import android.util.Log
import com.duowan.mobile.main.kinds.ILogger

internal class LogcatLogger : ILogger {

    override fun d(tag: String, s: String?) {
        Log.d(tag, s)
    }

    override fun e(tag: String, s: String?) {
        Log.e(tag, s)
    }

    override fun i(tag: String, s: String?) {
        Log.i(tag, s)
    }

    override fun v(tag: String, s: String?) {
        Log.v(tag, s)
    }

    override fun w(tag: String, s: String?) {
        Log.w(tag, s)
    }

    override fun e(tag: String, s: String?, t: Throwable) {
        Log.e(tag, s, t)
    }

    override fun e(tag: String, t: Throwable) {
        // Log.e has no tag-and-throwable form, so an empty message is passed.
        Log.e(tag, "", t)
    }
}
