/*
 * ILogger that passes every call to delegate with the same arguments. delegate is lateinit, so it
 * must be assigned before the first log call, or that call throws
 * UninitializedPropertyAccessException instead of logging.
 */
package app.kinds.bridge

import com.duowan.mobile.main.kinds.ILogger

/**
 * 将日志转发给 delegate
 */
class LoggerForwarder : ILogger {
    lateinit var delegate:ILogger
    override fun d(tag: String, msg: String?) {
        delegate.d(tag, msg)
    }

    override fun i(tag: String, msg: String?) {
        delegate.i(tag, msg)

    }

    override fun w(tag: String, msg: String?) {
        delegate.w(tag, msg)

    }

    override fun v(tag: String, msg: String?) {
        delegate.v(tag, msg)

    }

    override fun e(tag: String, msg: String?) {
        delegate.e(tag, msg)

    }

    override fun e(tag: String, msg: String?, t: Throwable) {
        delegate.e(tag, msg, t)

    }

    override fun e(tag: String, t: Throwable) {
        delegate.e(tag, t)

    }
}
