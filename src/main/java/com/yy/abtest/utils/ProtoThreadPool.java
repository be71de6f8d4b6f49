/*
 * Shared scheduler for background work. addTask runs a task as soon as possible, and schedule runs
 * it after a delay in seconds. The executor is created on first use as a three-thread scheduled
 * pool whose threads are all named "abThread", unless setExecutor supplied one earlier. Neither
 * the singleton nor the executor creation is locked.
 */
package com.yy.abtest.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ProtoThreadPool {

    public static ProtoThreadPool instance;

    public ScheduledExecutorService mSingleThreadPool = null;

    public static ProtoThreadPool getInstance() {
        if (instance == null) {
            instance = new ProtoThreadPool();
        }
        return instance;
    }

    private ScheduledExecutorService getExecutor() {
        if (mSingleThreadPool == null) {
            mSingleThreadPool = Executors.newScheduledThreadPool(3, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "abThread");
                }
            });
        }

        return mSingleThreadPool;
    }

    public void addTask(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    /**
     * The delay is in seconds: 5 runs the task about five seconds later. The returned future can
     * cancel it.
     */
    public ScheduledFuture schedule(Runnable runnable, long delay) {
        return getExecutor().schedule(runnable, delay, TimeUnit.SECONDS);
    }

    /**
     * A null argument is ignored, so the current executor, or the lazy default, stays in place. A
     * replaced executor is not shut down here.
     */
    public void setExecutor(ScheduledExecutorService executorService) {
        if (executorService != null) {
            this.mSingleThreadPool = executorService;
        }
    }
}
