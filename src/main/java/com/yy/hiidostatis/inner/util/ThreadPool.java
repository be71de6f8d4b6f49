package com.yy.hiidostatis.inner.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The statistics SDK's threads: a pool for independent work and one queue whose tasks run in the
 * order they were handed in.
 */
public class ThreadPool {
    private static final ThreadPool pool = new ThreadPool();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final ExecutorService queue = Executors.newSingleThreadExecutor();

    public static ThreadPool getPool() {
        return pool;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void executeQueue(Runnable task) {
        queue.execute(task);
    }
}
