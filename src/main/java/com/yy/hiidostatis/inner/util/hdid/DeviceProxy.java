package com.yy.hiidostatis.inner.util.hdid;

import android.content.Context;

import com.yy.hiidostatis.api.WellatoSDK;

/**
 * The device id (hdid) the statistics SDK keeps for this install.
 */
public class DeviceProxy {
    public static String getHdid(Context context) {
        return WellatoSDK.g().a(context);
    }
}
