/*
 * Runs formula render tasks on at most two daemon threads, and always takes the waiting task with
 * the highest priority first.
 */
package f.o.f.latex

import com.yy.evnelor.latex.ExecuteRunnable
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Renders formulas off the main thread. Higher priority tasks run first.
 */
object LatexExecutor {
    private val threadCount = AtomicInteger()

    /**
     * The queue is unbounded, so the pool never grows past two threads. A Runnable that is not an
     * ExecuteRunnable ranks as priority 0.
     */
    private val executor = ThreadPoolExecutor(
        2, 2, 30, TimeUnit.SECONDS,
        PriorityBlockingQueue<Runnable>(16, compareByDescending { (it as? ExecuteRunnable)?.priority ?: 0 })
    ) { r -> Thread(r, "latex-" + threadCount.incrementAndGet()).apply { isDaemon = true } }.apply {
        allowCoreThreadTimeOut(true)
    }

    fun execute(task: ExecuteRunnable) {
        // execute hands the task over unwrapped, so the queue's comparator can still read its
        // priority.
        executor.execute(task)
    }
}
