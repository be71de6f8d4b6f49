/*
 * Runs tasks on the main thread, either fire-and-forget or blocking until done.
 */
package com.yy.evnelor.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

fun runOnUiThread(task: ()->Unit) {
    GlobalScope.launch(Dispatchers.Main) {
        task()
    }
}
fun runOnUiThreadBlocking(task: ()->Unit) {
    // When already on the main thread the task runs inline, because blocking main to wait on main
    // would deadlock.
    if (!Dispatchers.Main.immediate.isDispatchNeeded(EmptyCoroutineContext)) {
        task()
        return
    }
    runBlocking(Dispatchers.Main) {
        task()
    }
}
