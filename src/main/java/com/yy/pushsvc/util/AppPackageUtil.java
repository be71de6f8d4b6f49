/*
 * Channel support checks combine the ROM check with the app's Xiaomi manifest keys, or with the
 * presence of the Huawei account package for HMS. The JPush helpers set the enabled state of a
 * fixed list of component class names in this app one at a time, without killing the app. A
 * component that cannot be set is logged, and the rest are still tried.
 */
package com.yy.pushsvc.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.yy.pushsvc.core.log.PushLog;

/**
 * Which third-party channels this device and app can use, and the JPush components' state.
 */
public class AppPackageUtil {
    private static final String[] JIGUANG_COMPONENTS = {
            "cn.jpush.android.service.PushService",
            "cn.jpush.android.service.DaemonService",
            "cn.jpush.android.service.PushReceiver",
            "cn.jpush.android.ui.PopWinActivity",
            "cn.jpush.android.ui.PushActivity"
    };

    public static boolean isSupportXiaomi(Context context) {
        return RomUtils.isXiaomi() && !StringUtil.isNullOrEmpty(AppRuntimeUtil.getXiaomiAppid(context))
                && !StringUtil.isNullOrEmpty(AppRuntimeUtil.getXiaomiAppkey(context));
    }

    public static boolean isSupportHms(Context context) {
        if (!RomUtils.isHuawei()) {
            return false;
        }
        try {
            // getPackageInfo throws when the package is not installed; the throw lands in the
            // catch and gives false.
            context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    private static void setJiGuangComponents(Context context, int state) {
        PackageManager pm = context.getPackageManager();
        for (String name : JIGUANG_COMPONENTS) {
            try {
                // DONT_KILL_APP keeps the running process alive while the state changes.
                pm.setComponentEnabledSetting(new ComponentName(context, name), state, PackageManager.DONT_KILL_APP);
            } catch (Throwable t) {
                PushLog.inst().log("AppPackageUtil- " + name + " not set: " + t);
            }
        }
    }

    public static void disableJiGuangPushComponent(Context context) {
        setJiGuangComponents(context, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    /**
     * Enables the JPush components again if an earlier start disabled them.
     */
    public static void checkJiGuangComponentIsDisable(Context context) {
        // COMPONENT_ENABLED_STATE_DEFAULT returns each component to the state its manifest
        // declares, rather than forcing it on.
        setJiGuangComponents(context, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT);
    }
}
