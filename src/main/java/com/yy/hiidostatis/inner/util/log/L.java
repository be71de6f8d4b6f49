/*
 * Logs to logcat under one tag. A volatile switch, off until setLogOn or initLogConfig for a
 * debuggable app turns it on, gates verbose, brief, info and warn, while infoOn, warnOn and error
 * always write; each call builds its text through line.
 */
package com.yy.hiidostatis.inner.util.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * The statistics SDK's log: "On" lines are written whatever the switch, the others only while it
 * is on (a debuggable app turns it on).
 */
public class L {
    private static final String TAG = "WellatoSDK";
    private static volatile boolean logOn;

    public static void setLogOn(boolean on) {
        logOn = on;
    }

    public static void initLogConfig(Context context) {
        // This only ever turns the switch on, so in a debuggable app it overrides an earlier
        // setLogOn(false).
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            logOn = true;
        }
    }

    public static void verbose(Object who, String format, Object... args) {
        if (logOn) Log.v(TAG, line(who, format, args));
    }

    public static void brief(String format, Object... args) {
        if (logOn) Log.d(TAG, line(null, format, args));
    }

    public static void info(Object who, String format, Object... args) {
        if (logOn) Log.i(TAG, line(who, format, args));
    }

    public static void infoOn(Object who, String format, Object... args) {
        Log.i(TAG, line(who, format, args));
    }

    public static void warn(Object who, String format, Object... args) {
        if (logOn) Log.w(TAG, line(who, format, args));
    }

    public static void warnOn(Object who, String format, Object... args) {
        Log.w(TAG, line(who, format, args));
    }

    public static void error(Object who, String format, Object... args) {
        Log.e(TAG, line(who, format, args));
    }

    private static String line(Object who, String format, Object... args) {
        // With no args the format is used as is, so a stray % in it isn't parsed; info(counter,
        // "sent %d", 3) gives "Counter: sent 3".
        String text = args.length == 0 ? String.valueOf(format) : String.format(format, args);
        return who == null ? text : who.getClass().getSimpleName() + ": " + text;
    }
}
