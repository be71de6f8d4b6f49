/*
 * Meta-data of the application element is read once through the package manager, turned to text
 * and cached in a static map that the key getters look up. The process helpers find this process's
 * name by matching its pid against the running processes, falling back to the application's
 * process name. From that name they decide whether this is the main process or the one ending in
 * :pushservice.
 */
package com.yy.pushsvc.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's runtime facts the push SDK needs: process, version and the channel keys the app
 * declares as meta-data in its manifest.
 */
public class AppRuntimeUtil {
    public static final String META_APP_KEY = "YYPUSH_APPKEY";
    public static final String META_EFOX_APP_ID = "YYPUSH_EFOX_APPID";
    public static final String META_XIAOMI_APP_ID = "XIAOMI_APPID";
    public static final String META_XIAOMI_APP_KEY = "XIAOMI_APPKEY";
    public static final String META_JPUSH_APP_KEY = "JPUSH_APPKEY";

    /**
     * Set on the first read and shared by later calls; two threads reading at the same moment may
     * each build the map from the same manifest.
     */
    private static volatile Map<String, String> metaData;

    /**
     * All meta-data of the application element, as text.
     */
    public static Map<String, String> getMetaDataParmas(Context context) {
        Map<String, String> result = metaData;
        // A cached map is returned without asking the package manager again, even an empty one
        // left by a failed read.
        if (result != null) {
            return result;
        }
        result = new HashMap<>();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    if (value != null) {
                        // String.valueOf turns numbers and booleans into text, so a numeric
                        // meta-data value 123 comes back as "123".
                        result.put(key, String.valueOf(value));
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // After a failed read the empty map is cached, so every key getter then returns null.
        metaData = result;
        return result;
    }

    /**
     * Null for any key the manifest does not declare.
     */
    private static String meta(Context context, String key) {
        return getMetaDataParmas(context).get(key);
    }

    public static String getAppKey(Context context) {
        return meta(context, META_APP_KEY);
    }

    public static String getPushEfoxAppId(Context context) {
        return meta(context, META_EFOX_APP_ID);
    }

    public static String getXiaomiAppid(Context context) {
        return meta(context, META_XIAOMI_APP_ID);
    }

    public static String getXiaomiAppkey(Context context) {
        return meta(context, META_XIAOMI_APP_KEY);
    }

    public static String getJiGuangAppKey(Context context) {
        return meta(context, META_JPUSH_APP_KEY);
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName may be null when the manifest sets none; only a failed lookup gives
            // empty text.
            return info.versionName;
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getCurrentProcessName(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
                if (processes != null) {
                    int pid = Process.myPid();
                    for (ActivityManager.RunningAppProcessInfo process : processes) {
                        if (process.pid == pid) {
                            return process.processName;
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // Reached when no running process has this pid, when the list is missing, or when the
        // lookup throws.
        return context.getApplicationInfo().processName;
    }

    public static boolean isMainProcess(Context context) {
        String name = getCurrentProcessName(context);
        // A null name counts as main; otherwise the name must equal the package name exactly, so
        // com.app:push is not main.
        return name == null || name.equals(context.getPackageName());
    }

    /**
     * True in the separate process a third-party push service runs in.
     */
    public static boolean isGtServiceProcess(Context context) {
        String name = getCurrentProcessName(context);
        // For example com.app:pushservice matches, while a null name or com.app does not.
        return name != null && name.endsWith(":pushservice");
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
