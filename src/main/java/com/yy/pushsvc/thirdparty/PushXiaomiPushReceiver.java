/*
 * Handles Xiaomi MiPush callbacks. Arrived and clicked notifications, and pass-through messages,
 * forward their content string to NotificationDispatcher, and each handler logs any throwable.
 * Registration results decide whether the token is recorded, dispatched, registered with device
 * info and passed to the app callback with a "xiaomi:" prefix, or recorded as a failure.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;

import java.util.List;

public class PushXiaomiPushReceiver extends PushMessageReceiver {
    public static final String TAG = "PushXiaomiPushReceiver";


    /**
     * Arrived and clicked notifications differ only in the event name passed to
     * dispatchNotification.
     */
    @Override
    public final void onNotificationMessageArrived(Context context, MiPushMessage message) {
        try {
            NotificationDispatcher.dispatchNotification(context, "NotificationArrived", "Xiaomi", message.getContent());
        } catch (Throwable throwable) {
            PushLog.inst().log("PushXiaomiPushReceiver- onNotificationMessageArrived: " + Log.getStackTraceString(throwable));
        }
    }

    @Override
    public final void onNotificationMessageClicked(Context context, MiPushMessage message) {
        try {
            NotificationDispatcher.dispatchNotification(context, "NotificationClicked", "Xiaomi", message.getContent());
        } catch (Throwable throwable) {
            PushLog.inst().log("PushXiaomiPushReceiver- onNotificationMessageClicked: " + Log.getStackTraceString(throwable));
        }
    }

    /**
     * Pass-through messages go to dispacthMsg rather than dispatchNotification, so they are not
     * treated as shown notifications.
     */
    @Override
    public final void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        try {
            NotificationDispatcher.dispacthMsg(context, "Xiaomi", message.getContent());
        } catch (Throwable e) {
            PushLog.inst().log("PushXiaomiPushReceiver- onReceivePassThroughMessage:" + Log.getStackTraceString(e));
        }
    }


    /**
     * There are three outcomes. A "register" command with result code 0 and a token succeeds. A
     * "register" command with a nonzero code fails with that code. Any other command fails with
     * the command text in the error-code slot.
     */
    @Override
    public final void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String xiaomiToken = null;
        // The token is the first command argument. A null or empty argument list gives null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                xiaomiToken = cmdArg1;

                PushLog.inst().log("PushXiaomiPushReceiver- onReceiveRegisterResult xiaomiToken=" + xiaomiToken);
                // The success state is recorded before the null check below, so it is written only
                // when a token exists.
                if(xiaomiToken != null) TokenRegisterState.getInstance().addRegisterTokenState("Xiaomi", true, null, null, "300");
                if (xiaomiToken == null) {
                    // Result code 0 without an argument is still a failure. It is recorded with
                    // code "401" and the SDK's reason appended.
                    TokenRegisterState.getInstance().addRegisterTokenState("Xiaomi", false, "401", "xiaomiToken is null," + message.getReason(), "310");
                } else {
                    TokenStore.getInstance().dispatchToken(context, "Xiaomi", xiaomiToken);
                    YYPushDeviceInfoHttp.getInstance().addThirdpartyToken("Xiaomi",xiaomiToken);

                    // For example, token "abc" reaches the callback as "xiaomi:abc".
                    String token = "xiaomi:" + xiaomiToken;
                    if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                        YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(token);
                        PushReporter.getInstance().newReportSucEvtToWellato(TokenStore.getInstance().getBindAccount(), "XiaomiCallbackEvt", "");
                    } else {
                        // The failure report carries the result code, which is 0 on this path, and
                        // the SDK's reason.
                        PushReporter.getInstance().newReportFailEvtToWellato(TokenStore.getInstance().getBindAccount(),
                                "XiaomiCallbackEvt", String.valueOf(message.getResultCode()), message.getReason(), "");
                        PushLog.inst().log("PushXiaomiPushReceiver- onReceiveRegisterResult, IYYPushTokenCallback is null");
                    }
                }
            } else {
                // The SDK's nonzero result code is converted to text and used as the error code.
                TokenRegisterState.getInstance().addRegisterTokenState("Xiaomi", false, String.valueOf(message.getResultCode()), message.getReason(), "310");
                PushLog.inst().log("PushXiaomiPushReceiver- onReceiveRegisterResult failed, errorcode = " + message.getResultCode() + ", message = " + message.toString());
            }
        } else {
            // The command name fills the error-code argument, and the SDK's reason is the message.
            TokenRegisterState.getInstance().addRegisterTokenState("Xiaomi", false, command, message.getReason(), "310");
            PushLog.inst().log("PushXiaomiPushReceiver- onReceiveRegisterResult failed, command = " + command);
        }
    }

}
