/*
 * Handles Huawei HMS push callbacks. Pass-through message bytes become strings for
 * NotificationDispatcher. A token is recorded in TokenRegisterState and sent to TokenStore and
 * device info. It then reaches the app's callback with a "huawei:" prefix, and the reporter notes
 * whether a callback was registered.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;

public class PushHuaweiPushReceiver extends PushReceiver {

    public PushHuaweiPushReceiver() {
    	super();
    }

    @Override
    public final boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // A null payload returns false. Otherwise the bytes are decoded with the platform default
        // charset and true is returned.
        if (msg == null)
            return false;
        NotificationDispatcher.dispacthMsg(context, "HUAWEI", new String(msg));
        return true;
    }

    /**
     * Intentionally empty, so HMS events are ignored.
     */
    @Override
    public final void onEvent(Context context, PushReceiver.Event event, Bundle extras) {

    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        PushLog.inst().log("PushHuaweiPushReceiver.onPushState Push连接状态为:" + pushState);
    }

    @Override
    public final void onToken(Context context, String token, Bundle extras) {
        try {
            // A null token is recorded as a failure with the same codes used in the catch below,
            // and nothing is dispatched.
            if (token == null) {
                TokenRegisterState.getInstance().addRegisterTokenState("HUAWEI", false, "401", "onToken is null ", "410");
                PushLog.inst().log("PushHuaweiPushReceiver.onToken token is null");
                return;
            }

            // The success state is recorded before the token is dispatched and registered.
            TokenRegisterState.getInstance().addRegisterTokenState("HUAWEI", true, null, null, "400");
            TokenStore.getInstance().dispatchToken(context, "HUAWEI", token);
            YYPushDeviceInfoHttp.getInstance().addThirdpartyToken("HUAWEI",token);

            // For example, token "abc" reaches the callback as "huawei:abc".
            String huaweiToken = "huawei:" + token;
            if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                PushLog.inst().log("PushHuaweiPushReceiver.onToken , call IYYPushTokenCallback.onSuccess, token = " + huaweiToken);
                YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(huaweiToken);
                // A success event is reported only when a callback exists; otherwise a failure
                // event with empty details is reported instead.
                PushReporter.getInstance().newReportSucEvtToWellato(TokenStore.getInstance().getBindAccount(), "HuaweiCallbackEvt", "");
            } else {
                PushReporter.getInstance().newReportFailEvtToWellato(TokenStore.getInstance().getBindAccount(), "HuaweiCallbackEvt", "", "", "");
                PushLog.inst().log("PushHuaweiPushReceiver.onToken, IYYPushTokenCallback is null");
            }
        } catch (Throwable throwable) {
            // Any throwable from the steps above is recorded as a failed registration carrying its
            // message.
            TokenRegisterState.getInstance().addRegisterTokenState("HUAWEI", false, "401", throwable.getMessage(), "410");
            PushLog.inst().log("PushHuaweiPushReceiver.onToken error: " + Log.getStackTraceString(throwable));
        }
    }
}
