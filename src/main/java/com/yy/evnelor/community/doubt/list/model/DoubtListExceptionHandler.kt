/*
 * Coroutine exception handler for use as a context element: an uncaught exception from a coroutine
 * launched with it only has its stack trace printed.
 */
package com.yy.evnelor.community.doubt.list.model

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class DoubtListExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
