package app.util.task

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs work off the main thread (execute) or on it (runOnMainThread, postDelayed).
 */
object TaskExecutor {
    private val main = Handler(Looper.getMainLooper())
    private val background: ExecutorService = Executors.newCachedThreadPool { r ->
        Thread(r, "task-executor").apply { isDaemon = true }
    }

    @JvmStatic
    fun execute(task: Runnable) {
        background.execute(task)
    }

    @JvmStatic
    fun runOnMainThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else main.post(task)
    }

    /**
     * Runs the task on the main thread after the delay.
     */
    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        main.postDelayed(task, delayMillis)
    }
}
