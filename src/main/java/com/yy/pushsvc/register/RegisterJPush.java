/*
 * Initialises JPush only when an app key is configured and the JiGuang switch in TokenStore is on;
 * otherwise it disables the JPush components and returns false. It returns true after init
 * succeeds, and any throwable is logged and returns false.
 */
package com.yy.pushsvc.register;

import android.content.Context;

import cn.jiguang.api.JCoreManager;
import cn.jpush.android.api.JPushInterface;

import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.AppRuntimeUtil;

public class RegisterJPush implements IRegister {
    public static final String TAG = "RegisterJPush";

    @Override
    public boolean register(final Context context, final Object... params) {
        boolean bResult = false;
        try {
            String jpushKey = AppRuntimeUtil.getJiGuangAppKey(context);
            // A missing key or a switched-off flag both skip init.
            if ((jpushKey == null) || (false == TokenStore.getInstance().getJiGuangPushSwitch())) {
                PushLog.inst().log(TAG + "- register not init jpush");
                AppPackageUtil.disableJiGuangPushComponent(context);
                return bResult;
            }

            PushLog.inst().log(TAG + "- register init jpush");
            AppPackageUtil.checkJiGuangComponentIsDisable(context);
            // Debug mode is turned on only for version strings containing "SNAPSHOT"; "4.0.30"
            // does not, so this branch is not taken.
            if ("4.0.30".toUpperCase().contains("SNAPSHOT")) {
                JCoreManager.setDebugMode(true);
            }
            JPushInterface.init(context);

            bResult = true;

        } catch (Throwable t) {
            PushLog.inst().log(TAG + "- register jpush, erro=" + t);
        }

        return bResult;
    }
}
