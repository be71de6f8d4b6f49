package com.yy.pushsvc.core.executor;

/**
 * Runs its tasks one at a time, in the order given.
 */
public interface IQueueTaskExecutor {
    void execute(Runnable runnable, long delayMillis);
}
