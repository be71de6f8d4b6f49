/*
 * Holds push settings shared across the process in one instance: the option switches, the log
 * config, the app version, and a static region flag. Every field is volatile, so a value set on
 * one thread is seen on others. setOptConfig ignores null and setAppVersion turns null into empty,
 * so getOptConfig and getAppVersion never return null.
 */
package com.yy.pushsvc.core;

import android.content.Context;

import com.yy.pushsvc.core.log.LogConfig;

/**
 * What the push SDK knows of the app: its options, log settings, version and region.
 */
public class AppInfo {

    private static final AppInfo instance = new AppInfo();
    private static volatile boolean abroad = false;

    /**
     * Starts as options with every flag false, so readers get a value before the app sets one.
     */
    private volatile OptionConfig optConfig = new OptionConfig.Builder().build();
    private volatile LogConfig logConfig;
    private volatile String appVersion = "";

    public static AppInfo instance() {
        return instance;
    }

    public static void setAbroad(boolean isAbroad) {
        abroad = isAbroad;
    }

    public static boolean isAbroad() {
        return abroad;
    }

    public OptionConfig getOptConfig() {
        return optConfig;
    }

    public void setOptConfig(OptionConfig optConfig) {
        if (optConfig != null) {
            this.optConfig = optConfig;
        }
    }

    /**
     * The configured log settings, or the default ones under the app's cache folder.
     */
    public LogConfig getLogConfig(Context context) {
        LogConfig config = logConfig;
        // The default is built on each call and not stored; with no config set and a null context
        // the result is null.
        if (config == null && context != null) {
            config = LogConfig.getDefault(context);
        }
        return config;
    }

    public void setLogConfig(LogConfig logConfig) {
        this.logConfig = logConfig;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion == null ? "" : appVersion;
    }
}
