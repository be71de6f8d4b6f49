/*
 * Registration reads the stored token id and, when it is empty, uses the device hdid as the token
 * and hands it to the token store. Either way the channel state is recorded as a success with code
 * 200, and the token callback gets channel and token joined by a colon. Any throwable instead
 * records a failure with code 500 and the throwable's text.
 */
package com.yy.pushsvc.services.report;

import android.content.Context;

import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;
import com.yy.pushsvc.bridge.IYYPushTokenCallback;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;

/**
 * Registers the device with the app's own push channel. There is no push server here: the device's
 * push id is made from its hdid and kept.
 */
public class YYTokenLoginHttp {
    private static final YYTokenLoginHttp instance = new YYTokenLoginHttp();

    public static YYTokenLoginHttp getinstance() {
        return instance;
    }

    public void registerYYPush(Context context) {
        try {
            TokenStore.getInstance().init(context);
            String tokenId = TokenStore.getInstance().getTokenID();
            // A null id would throw here, and that throw is caught below and recorded as a
            // failure.
            if (tokenId.isEmpty()) {
                tokenId = DeviceProxy.getHdid(context);
                TokenStore.getInstance().dispatchToken(context, TokenStore.CHANNEL_YYPUSH, tokenId);
            }
            TokenRegisterState.getInstance().addRegisterTokenState(TokenStore.CHANNEL_YYPUSH, true, tokenId, null, "200");
            IYYPushTokenCallback callback = YYPushCallBackManager.getInstance().getPushTokenCallBack();
            if (callback != null) {
                // For example a token abc reaches the callback as the channel name, a colon and
                // abc.
                callback.onSuccess(TokenStore.CHANNEL_YYPUSH + ":" + tokenId);
            }
        } catch (Throwable t) {
            PushLog.inst().log("YYTokenLoginHttp- registerYYPush failed: " + t);
            TokenRegisterState.getInstance().addRegisterTokenState(TokenStore.CHANNEL_YYPUSH, false, null, String.valueOf(t), "500");
        }
    }
}
