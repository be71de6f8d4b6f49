package com.yy.pushsvc.services.report;

import android.content.Context;

import com.yy.pushsvc.bridge.IPushCallback;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;

/**
 * Unbinds the device from an account kept on the device.
 */
public class YYTokenUnBindHttp {
    private static final YYTokenUnBindHttp instance = new YYTokenUnBindHttp();

    public static YYTokenUnBindHttp getinstance() {
        return instance;
    }

    /**
     * 0 when unbound; the binding is only cleared when it is the given account.
     */
    public int unBindAccount(Context context, String account) {
        TokenStore.getInstance().init(context);
        if (account != null && account.equals(TokenStore.getInstance().getBindAccount())) {
            TokenStore.getInstance().setBindAccount("");
        }
        PushLog.inst().log("YYTokenUnBindHttp- unBindAccount " + account);
        IPushCallback callback = YYPushCallBackManager.getInstance().getPushCallback();
        if (callback != null) {
            callback.onAppUnbindRes(0, account == null ? "" : account, context);
        }
        return 0;
    }
}
