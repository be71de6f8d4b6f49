/*
 * Registers with Xiaomi push using the app id and key read from AppRuntimeUtil, but only on
 * devices where AppPackageUtil reports Xiaomi support. It reports a success event right after
 * registerPush returns. This method never reads a token, and true means only that the call was
 * made.
 */
package com.yy.pushsvc.register;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.AppRuntimeUtil;

public class RegisterMipush implements IRegister {
    public static final String TAG = "RegisterMipush";

    @Override
    public boolean register(final Context context, final Object... params) {
        boolean bResult = false;
        try {
            PushLog.inst().log(TAG + "- register, begin");

            //不支持小米推送
            if (!AppPackageUtil.isSupportXiaomi(context)) {
                PushLog.inst().log(TAG + "- register, unSupport");
                return bResult;
            }

            // If registerPush throws, the success event below is skipped and false is returned.
            MiPushClient.registerPush(context, AppRuntimeUtil.getXiaomiAppid(context), AppRuntimeUtil.getXiaomiAppkey(context));
            PushReporter.getInstance().newReportSucEvtToWellato(TokenStore.getInstance().getBindAccount(), "RegisterXiaomi", TokenStore.getInstance().getTokenID());
            bResult = true;
        } catch (Throwable t) {
            PushLog.inst().log(TAG + "- register, onFailure!" + t);
        }

        return bResult;
    }

}
