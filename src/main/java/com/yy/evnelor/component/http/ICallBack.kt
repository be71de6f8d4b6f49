package com.yy.evnelor.component.http

/**
 * Result of one request: exactly one of the two methods is called.
 */
interface ICallBack<in T> {
    fun onSuccess(t: T?)

    fun onFailure(e: Throwable?)
}
