/*
 * Lazily creates one watcher for the whole process, which registers a user-present receiver when
 * it is built. On each unlock the receiver drains ScreenCache and passes every cached entity to
 * FackManager with the flag set to true. isUnLock lets callers check whether the screen is both on
 * and unlocked.
 */
package com.yy.pushsvc.facknotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yy.pushsvc.FackManager;
import com.yy.pushsvc.util.ScreenUtil;

/**
 * Watches the screen for fake notifications: when the user unlocks it, the cached ones are offered again.
 */
public class ScreenManager {
    private static volatile ScreenManager instance;
    private final Context context;

    /**
     * Double-checked creation on the volatile field: the first caller's context registers the
     * receiver, and contexts passed later are ignored.
     */
    public static ScreenManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ScreenManager.class) {
                if (instance == null) {
                    // Prefers the application context, so the registered receiver is not tied to
                    // the lifetime of an activity.
                    instance = new ScreenManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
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
                // takeAll empties the cache before anything is shown, so entities added while this
                // loop runs wait for the next unlock.
                for (NotificationEntity entity : ScreenCache.getInstance().takeAll()) {
                    FackManager.getInstance().showNotification(ctx, entity, true);
                }
            }
        }, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    /** The screen is on and not locked. */
    public boolean isUnLock() {
        return ScreenUtil.isScreenOn(context) && !ScreenUtil.isLocked(context);
    }
}
