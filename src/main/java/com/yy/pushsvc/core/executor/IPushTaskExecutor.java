package com.yy.pushsvc.core.executor;

/**
 * An executor the app can lend the push SDK instead of its own thread pools.
 */
public interface IPushTaskExecutor {
    void execute(Runnable runnable, long delayMillis);

    /**
     * An executor that runs its tasks one after another, or null when there is none.
     */
    IQueueTaskExecutor createAQueueExcuter();
}
