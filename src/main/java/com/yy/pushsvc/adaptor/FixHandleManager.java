/*
 * Keeps one process-wide instance. On its first fixed() call it marks itself done and logs the
 * device maker, SDK level and package name; later calls return at once.
 */
package com.yy.pushsvc.adaptor;

import android.content.Context;
import android.os.Build;

import com.yy.pushsvc.core.log.PushLog;

/**
 * Works around known faults of some phone makers' systems once at start.
 */
public class FixHandleManager {
    /**
     * Volatile so a thread that skips the lock still sees a fully built instance.
     */
    private static volatile FixHandleManager instance;
    private final Context context;
    private boolean fixed = false;

    private FixHandleManager(Context context) {
        // Holds the application context when there is one, so the singleton does not keep an
        // Activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static FixHandleManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FixHandleManager.class) {
                // Checked again under the lock; only the first caller's context is used, and later
                // ones are ignored.
                if (instance == null) {
                    instance = new FixHandleManager(context);
                }
            }
        }
        return instance;
    }

    public synchronized void fixed() {
        if (fixed) {
            return;
        }
        fixed = true;
        PushLog.inst().log("FixHandleManager- fixed for " + Build.MANUFACTURER + " sdk=" + Build.VERSION.SDK_INT
                + " package=" + context.getPackageName());
    }
}
