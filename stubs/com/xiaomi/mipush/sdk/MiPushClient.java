// Stand-in for the Xiaomi push SDK (not served by any registry): keeps the registration the app asked for.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private static volatile String appId;
    private static volatile String appKey;

    public static void registerPush(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }
}
