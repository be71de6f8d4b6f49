package com.duowan.mobile.main.kinds

/**
 * Log sink of the kinds runtime and the A/B client.
 */
interface ILogger {
    fun v(tag: String, s: String?)
    fun d(tag: String, s: String?)
    fun i(tag: String, s: String?)
    fun w(tag: String, s: String?)
    fun e(tag: String, s: String?)
    fun e(tag: String, s: String?, t: Throwable)
    fun e(tag: String, t: Throwable)
}
