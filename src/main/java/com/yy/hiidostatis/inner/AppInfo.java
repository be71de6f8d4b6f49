package com.yy.hiidostatis.inner;

import android.content.Context;

/**
 * The app the statistics SDK runs in.
 */
public class AppInfo {
    public static final AppInfo INSTANCE = new AppInfo();

    private volatile String packageName;

    public void init(Context context) {
        packageName = context.getPackageName();
    }
}
