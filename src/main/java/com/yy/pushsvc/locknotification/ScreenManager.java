/*
 * Keeps one watcher per application context, which registers a screen-on receiver when it is
 * built. When the screen turns on while it is still locked, the receiver loads every kept message
 * from FackDBHelper and passes the list to LockNotificationManager. The receiver does not clear
 * the store, so the same rows are read again on each screen-on until removeAllLockInfos runs.
 */
package com.yy.pushsvc.locknotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yy.pushsvc.LockNotificationManager;
import com.yy.pushsvc.util.ScreenUtil;

/**
 * Watches the screen for lock-screen notifications: when it turns on while locked, the kept messages show.
 */
public class ScreenManager {
    private static volatile ScreenManager instance;
    private final Context context;

    /** The watcher of the application the context belongs to. */
    public static ScreenManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Identity check: a different application context builds a new watcher, which registers
        // one more receiver; the earlier receiver stays registered.
        if (instance == null || instance.context != app) {
            synchronized (ScreenManager.class) {
                if (instance == null || instance.context != app) {
                    instance = new ScreenManager(app);
                }
            }
        }
        return instance;
    }

    private ScreenManager(Context context) {
        this.context = context;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // A screen-on without the lock shows nothing here.
                if (ScreenUtil.isLocked(ctx)) {
                    LockNotificationManager.getInstance().showNotification(ctx, FackDBHelper.getInstance(ctx).getAllLockInfos());
                }
            }
        }, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }
}
