package com.yy.gslbsdk.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the HTTP-DNS tasks on the executor the app hands in, or on a small pool of its own.
 */
public final class ThreadPoolMgr {
    private static final ThreadPoolMgr INSTANCE = new ThreadPoolMgr();

    public interface ITaskExecutor {
        void execute(Runnable task);
    }

    private volatile ITaskExecutor taskExecutor;
    private final ExecutorService own = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "gslb-task");
        t.setDaemon(true);
        return t;
    });

    public static ThreadPoolMgr getInstance() {
        return INSTANCE;
    }

    public void setTaskExecutor(ITaskExecutor executor) {
        taskExecutor = executor;
    }

    public void addTask(Runnable task) {
        ITaskExecutor executor = taskExecutor;
        if (executor != null) {
            executor.execute(task);
        } else {
            own.execute(task);
        }
    }
}
