/*
 * Runs a callback no earlier than delayMillis after markStart: at once if that much time has
 * passed, otherwise from a main-dispatcher coroutine after the remainder.
 */
package com.yy.evnelor.mistakes

import evnelor.common.core.util.coroutine.CoroutineDispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayShowHelper(private val delayMillis: Int = 400) {
    private var startNanos = 0L

    fun markStart() {
        startNanos = System.nanoTime()
    }

    fun runAfterDelay(runner: () -> Unit) {
        val now = System.nanoTime()
        // Nanoseconds to milliseconds, so 150,000,000 ns gives 150 and a 400 delay then waits 250
        // more.
        val timePassed = (now - startNanos) / 1000 / 1000
        if (timePassed > delayMillis) {
            runner()
        } else {
            GlobalScope.launch(CoroutineDispatchers.main) {//start a coroutine
                delay(delayMillis - timePassed)
                runner()
            }
        }
    }
}
