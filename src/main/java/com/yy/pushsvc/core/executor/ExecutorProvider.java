/*
 * Exposes a public static push task executor that PushThreadPool reads through the getter when it
 * is constructed.
 */
package com.yy.pushsvc.core.executor;

public class ExecutorProvider {

    public static IPushTaskExecutor pushTaskExecutor;

    public static IPushTaskExecutor getPushTaskExecutor() {
        return pushTaskExecutor;
    }

    public static void setPushTaskExecutor(IPushTaskExecutor executor) {
        // do nothing
    }
}
