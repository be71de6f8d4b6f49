/*
 * Runs push work on background threads. At construction it chooses between an IPushTaskExecutor
 * supplied by ExecutorProvider and its own JDK pools: a fixed pool, a single-thread pool and a
 * low-priority scheduled pool. getPool lazily builds the shared instance. The plain, queued and
 * delayed execute methods use the injected executor when there is one, and if it throws they hand
 * the task to a one-thread spare scheduler created on first need. submit and submitQueue wrap
 * callables in a FutureTask so they follow the same routing. executeOnMain posts to a main-looper
 * Handler.
 */
package com.yy.pushsvc.core.executor;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class PushThreadPool {
    public Handler mainThread;
    public ExecutorService executorService;
    public ExecutorService singleExecutorService;
    public ScheduledExecutorService scheduledExecutorService;
    public ScheduledExecutorService spareExecutor;
    /**
     * Volatile so that the double-checked locking in getPool never lets another thread see a
     * partly constructed pool.
     */
    public static volatile PushThreadPool sPushThreadPool = null;
    public IPushTaskExecutor taskExecutor;
    public IQueueTaskExecutor singleTaskExecutor;

    public PushThreadPool() {
        if (mainThread == null)
            mainThread = new Handler(Looper.getMainLooper());

        // The choice is made once per construction, so a later change to ExecutorProvider does not
        // affect the existing singleton.
        if (ExecutorProvider.getPushTaskExecutor() == null) {
            executorService = Executors.newFixedThreadPool(5);
            singleExecutorService = Executors.newSingleThreadExecutor();
            //降低线程优先级
            scheduledExecutorService = Executors.newScheduledThreadPool(1, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread th = new Thread(r);
                    th.setPriority(Thread.MIN_PRIORITY);
                    return th;
                }
            });
        } else {
            // In this branch executorService and scheduledExecutorService stay null, so execute
            // and delayed execute must go through taskExecutor.
            taskExecutor = ExecutorProvider.getPushTaskExecutor();
            singleTaskExecutor = taskExecutor.createAQueueExcuter();
            // When the injected executor offers no queue executor, a JDK single-thread executor
            // still keeps executeQueue tasks in order.
            if (singleTaskExecutor == null)
                singleExecutorService = Executors.newSingleThreadExecutor();
        }
    }

    public static PushThreadPool getPool() {
        if (null == sPushThreadPool) {
            synchronized (PushThreadPool.class) {
                if (null == sPushThreadPool) {
                    sPushThreadPool = new PushThreadPool();
                }
            }
        }
        return sPushThreadPool;
    }

    /**
     * Created only when an injected executor throws, so the JDK path never builds it; the check
     * inside the lock stops two threads from both creating one.
     */
    private ScheduledExecutorService getSpareExecutor() {
        if (spareExecutor != null) return spareExecutor;

        synchronized (this) {
            if (spareExecutor != null) return spareExecutor;

            spareExecutor = Executors.newScheduledThreadPool(1);
        }
        return spareExecutor;
    }

    public void execute(Runnable runnable) {
        if (taskExecutor != null) {
            try {
                taskExecutor.execute(runnable, 0l);
            } catch (Throwable t) {
                // Falling back here keeps the task from being dropped when the injected executor
                // rejects or fails it.
                getSpareExecutor().execute(runnable);
            }
        } else
            executorService.execute(runnable);
    }

    /**
     * The delay is in seconds, for example 3 becomes 3000 ms; with no main handler the runnable is
     * silently not posted.
     */
    public void executeOnMain(Runnable runnable, int delaySec) {
        if (mainThread != null)
            mainThread.postDelayed(runnable, delaySec * 1000);
    }

    public void executeQueue(Runnable runnable) {
        if (singleTaskExecutor != null) {
            try {
                singleTaskExecutor.execute(runnable, 0l);
            } catch (Throwable t) {
                getSpareExecutor().execute(runnable);
            }
        } else
            singleExecutorService.execute(runnable);
    }

    public void shutdown() {
        if (executorService != null)
            executorService.shutdown();
        if (singleExecutorService != null)
            singleExecutorService.shutdown();
        if (scheduledExecutorService != null)
            scheduledExecutorService.shutdown();
        // The spare is stopped at once and cleared, so a later failure of the injected executor
        // builds a fresh one.
        if (spareExecutor != null) {
            spareExecutor.shutdownNow();
            spareExecutor = null;
        }
    }

    public void shutdownNow() {
        if (executorService != null)
            executorService.shutdownNow();
        if (singleExecutorService != null)
            singleExecutorService.shutdownNow();
        if (scheduledExecutorService != null)
            scheduledExecutorService.shutdownNow();
        if (spareExecutor != null) {
            spareExecutor.shutdownNow();
            spareExecutor = null;
        }
    }

    /**
     * FutureTask is itself a Runnable, so it takes the same route as execute; get() on the result
     * blocks until a worker has run it.
     */
    public <T> Future<T> submit(Callable<T> callable) {
        FutureTask<T> futureTask = new FutureTask<>(callable);
        execute(futureTask);
        return futureTask;
    }

    public <T> Future<T> submitQueue(Callable<T> callable) {
        FutureTask<T> futureTask = new FutureTask<>(callable);
        executeQueue(futureTask);
        return futureTask;
    }

    /**
     * The delay here is in milliseconds, for example 500 runs the task about half a second later;
     * the outer catch logs errors such as rejection after shutdown instead of throwing them to the
     * caller.
     */
    public void execute(Runnable runnable, long millis) {
        try {
            if (taskExecutor != null) {
                try {
                    taskExecutor.execute(runnable, millis);
                } catch (Throwable t) {
                    getSpareExecutor().schedule(runnable, millis, TimeUnit.MILLISECONDS);
                }
            } else
                scheduledExecutorService.schedule(runnable, millis, TimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            Log.e("PushThreadPool", "execute: " + t);
        }
    }
}
