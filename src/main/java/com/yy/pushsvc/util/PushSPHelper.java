/*
 * Each setting is an int, boolean or string under its own key in a private preferences file named
 * after the push identification plus _conf. Setters write with apply, which changes memory at once
 * and saves to disk in the background, so a getter called right after a setter already sees the
 * new value. Getters return their defaults for keys never written.
 */
package com.yy.pushsvc.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.pushsvc.core.constant.YYPushConsts;

/**
 * The push SDK's own settings, kept in its preferences.
 */
public class PushSPHelper {
    private static final String KEY_EXT_REPORT = "conf_push_ext_report";
    private static final String KEY_ENV = "conf_push_env";
    private static final String KEY_LOG_DEBUG = "conf_push_log_debug";
    private static final String KEY_LOG_ENCRYPT = "conf_push_log_encrypt";
    private static final String KEY_LOG_PATH = "conf_push_log_path";
    private static final PushSPHelper instance = new PushSPHelper();

    public static PushSPHelper getInstance() {
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        // The file name comes from YYPushConsts.getPushIdentification on each call, so a different
        // identification reads and writes a different file.
        return context.getSharedPreferences(YYPushConsts.getPushIdentification() + "_conf", Context.MODE_PRIVATE);
    }

    public void setConfPushExtReport(Context context, int value) {
        prefs(context).edit().putInt(KEY_EXT_REPORT, value).apply();
    }

    public int getConfPushExtReport(Context context) {
        // 0 when never set.
        return prefs(context).getInt(KEY_EXT_REPORT, 0);
    }

    /**
     * 1 for the test environment, 0 for production.
     */
    public void setConfPushEnv(Context context, int value) {
        prefs(context).edit().putInt(KEY_ENV, value).apply();
    }

    public int getConfPushEnv(Context context) {
        return prefs(context).getInt(KEY_ENV, 0);
    }

    public void setConfPushLogDebug(Context context, boolean debug) {
        prefs(context).edit().putBoolean(KEY_LOG_DEBUG, debug).apply();
    }

    public boolean getConfPushLogDebug(Context context) {
        // Debug logging is on until set false, while log encryption below is off until set true.
        return prefs(context).getBoolean(KEY_LOG_DEBUG, true);
    }

    public void setConfPushLogEncrypt(Context context, boolean encrypt) {
        prefs(context).edit().putBoolean(KEY_LOG_ENCRYPT, encrypt).apply();
    }

    public boolean getConfPushLogEncrypt(Context context) {
        return prefs(context).getBoolean(KEY_LOG_ENCRYPT, false);
    }

    public void setConfPushLogPath(Context context, String path) {
        prefs(context).edit().putString(KEY_LOG_PATH, path).apply();
    }

    /**
     * The caller's default is returned only while no path is stored.
     */
    public String getConfPushLogPath(Context context, String defaultPath) {
        return prefs(context).getString(KEY_LOG_PATH, defaultPath);
    }
}
