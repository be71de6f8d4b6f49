// Stand-in for the athena SDK's background task: start() runs the block once on the IO dispatcher.
package tv.athena.util.taskexecutor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CoroutinesTask<T>(private val block: () -> T) {
    private var job: Job? = null

    fun start(): CoroutinesTask<T> {
        if (job == null) {
            job = scope.launch { block() }
        }
        return this
    }

    fun cancel() {
        job?.cancel()
    }

    private companion object {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
