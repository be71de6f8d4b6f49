// Stand-in for the JPush (JiGuang) SDK (not served by any registry): remembers that the app started it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static volatile boolean initialized = false;

    public static void init(Context context) {
        initialized = context != null;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
