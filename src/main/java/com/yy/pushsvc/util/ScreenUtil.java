/*
 * Reads display state from the resource configuration, PowerManager and KeyguardManager, asking
 * the system again on each call.
 */
package com.yy.pushsvc.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.PowerManager;

/**
 * Screen state: orientation, on or off, locked or not.
 */
public class ScreenUtil {

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as screen on.
        return pm == null || pm.isInteractive();
    }

    public static boolean isLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager counts as unlocked, so when a service is absent both checks
        // report a screen that is usable.
        return km != null && km.isKeyguardLocked();
    }
}
