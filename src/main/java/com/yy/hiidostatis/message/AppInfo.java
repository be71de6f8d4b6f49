package com.yy.hiidostatis.message;

import sdk.stat.core.env.AppConfig2;

/**
 * The app a message reports for: its app key, version and channel.
 */
public class AppInfo {
    private volatile String appKey;
    private volatile String version;
    private volatile String from;

    public AppInfo(AppConfig2 config) {
        updateAppInfo(config);
    }

    public void updateAppInfo(AppConfig2 config) {
        appKey = config.getAppKey();
        version = config.getVersion();
        from = config.getFrom();
    }
}
