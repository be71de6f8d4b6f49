package com.yy.hiidostatis.inner.util.hdid;

import android.content.Context;

import java.util.UUID;

/**
 * The device id (hdid) the statistics SDK keeps for this install: made once, then kept in the
 * app's preferences.
 */
public class DeviceProxy {
    private static final String PREFS = "wellato_sdk";
    private static final String KEY_HDID = "hdid";

    public static synchronized String getHdid(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String hdid = prefs.getString(KEY_HDID, null);
        if (hdid == null) {
            hdid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_HDID, hdid).apply();
        }
        return hdid;
    }
}
