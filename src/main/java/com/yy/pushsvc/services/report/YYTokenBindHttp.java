package com.yy.pushsvc.services.report;

import android.content.Context;

import com.yy.pushsvc.bridge.IPushCallback;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TicketInfo;
import com.yy.pushsvc.model.TokenStore;

/**
 * Binds the device to an account. There is no push server here: the binding is kept on the device.
 */
public class YYTokenBindHttp {
    private static final YYTokenBindHttp instance = new YYTokenBindHttp();

    public static YYTokenBindHttp getinstance() {
        return instance;
    }

    /**
     * 0 when bound, -1 for a missing account.
     */
    public int bindAccount(Context context, TicketInfo ticketInfo) {
        if (ticketInfo == null || ticketInfo.account == null || ticketInfo.account.isEmpty()) {
            return -1;
        }
        TokenStore.getInstance().init(context);
        TokenStore.getInstance().setBindAccount(ticketInfo.account);
        PushLog.inst().log("YYTokenBindHttp- bindAccount " + ticketInfo);
        IPushCallback callback = YYPushCallBackManager.getInstance().getPushCallback();
        if (callback != null) {
            callback.onAppBindRes(0, ticketInfo.account, context);
        }
        return 0;
    }
}
