/*
 * Process-wide ILogger that hands each call unchanged to logger. logger starts as a LogcatLogger
 * and can be replaced to redirect all Kinds logging, including the calls from KindsFacade and
 * SyringeInjector.
 */
package app.kinds.bridge

import com.duowan.mobile.main.kinds.ILogger

/**
 * Kinds 日志入口，默认使用 LogcatLogger
 */
object KindsLogger :ILogger{
    var logger:ILogger =  LogcatLogger()

    override fun d(TAG: String, msg: String?) {
        logger.d(TAG, msg)
    }

    override fun i(TAG: String, msg: String?) {
        logger.i(TAG, msg)

    }

    override fun w(TAG: String, msg: String?) {
        logger.w(TAG, msg)

    }

    override fun v(TAG: String, msg: String?) {
        logger.v(TAG, msg)

    }

    override fun e(TAG: String, msg: String?) {
        logger.e(TAG, msg)

    }

    override fun e(TAG: String, msg: String?, t: Throwable) {
        logger.e(TAG, msg, t)

    }

    override fun e(TAG: String, t: Throwable) {
        logger.e(TAG, t)

    }
}
