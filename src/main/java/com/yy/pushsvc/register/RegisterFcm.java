/*
 * Requests the Firebase instance ID asynchronously and handles the outcome in two listeners. On
 * success the token is taken from a JSON "token" field when it parses as JSON. It is handed to
 * TokenStore and the device-info uploader only if the flag in PushFirebaseMessagingService is
 * still unset. It is always sent, prefixed with "fcm:", to the registered token callback and
 * reported. Failures are logged and reported, and register's return value only tells whether the
 * request was issued.
 */
package com.yy.pushsvc.register;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.yy.pushsvc.bridge.IYYPushTokenCallback;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;
import com.yy.pushsvc.thirdparty.PushFirebaseMessagingService;
import com.yy.pushsvc.util.JsonUtil;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

public class RegisterFcm implements IRegister {
    public static final String TAG = "RegisterFcm";

    /**
     * Returns true once the listeners are attached, before any token exists; the params are
     * ignored.
     */
    @Override
    public boolean register(final Context context, final Object... params) {
        boolean bResult = false;
        try {
            OnCompleteListener onCompleteListener = new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(@NonNull Task<InstanceIdResult> task) {
                    // A failed task triggers both this complete listener and the failure listener,
                    // so one failure is reported from each.
                    if (!task.isSuccessful()) {
                        PushLog.inst().log(TAG + "- registerFcm failed:" + task.getException());
                        PushReporter.getInstance().reportEvent("register_fcm_token_failure", task.getException().getMessage());
                        return;
                    }

                    String token = "";
                    if (task.getResult() != null) {
                        token = task.getResult().getToken();
                    }

                    // An empty token is reported as a failure with code "401" and never reaches
                    // TokenStore or the callback.
                    if (TextUtils.isEmpty(token)) {
                        PushReporter.getInstance().newReportFailEvtToWellato(TokenStore.getInstance().getBindAccount(), "FcmTokenResEventId", "401", "fcm token is empty", null);
                        PushReporter.getInstance().reportEvent("register_fcm_token_failure", "fcm token is empty");
                        return;
                    }

                    // If the token is not JSON, for example a plain "abc", the constructor throws,
                    // the error is logged and token keeps "abc".
                    try {
                        JSONObject jsonObject = new JSONObject(token);
                        token = JsonUtil.getStringFromJsonObject(jsonObject, "token");
                    } catch (Throwable t) {
                        PushLog.inst().log(TAG + "- registerFcm failed: " + t);
                    }

                    PushLog.inst().log(TAG + "- registerFcm: " + token);

                    // The flag is set before dispatching, so whichever path sees a token first
                    // dispatches it, and later results skip this block.
                    if (!PushFirebaseMessagingService.isDealFcmToken()) {
                        PushFirebaseMessagingService.setDealFcmToken(true);
                        TokenStore.getInstance().dispatchToken(context, "FCM", token);
                        YYPushDeviceInfoHttp.getInstance().addThirdpartyToken("FCM", token);
                    }

                    // For token "abc" the callback receives "fcm:abc". This runs whether or not
                    // the dispatch above ran.
                    String value = "fcm:" + token;
                    IYYPushTokenCallback tokenCallback = YYPushCallBackManager.getInstance().getPushTokenCallBack();
                    if (null != tokenCallback) {
                        tokenCallback.onSuccess(value);
                    } else {
                        Log.e(TAG, "onComplete: IYYPushTokenCallback is Null");
                    }

                    PushReporter.getInstance().reportEvent("register_fcm_token_success");
                    PushReporter.getInstance().newReportSucEvtToWellato(TokenStore.getInstance().getBindAccount(), "FcmTokenResEventId", null);
                }
            };

            OnFailureListener onFailureListener = new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    PushLog.inst().log(TAG + "- registerFcm onFailure:" + e);
                    PushReporter.getInstance().newReportFailEvtToWellato(TokenStore.getInstance().getBindAccount(), "FcmTokenResEventId", "401", Log.getStackTraceString(e), null);
                    PushReporter.getInstance().reportEvent("register_fcm_token_failure", Log.getStackTraceString(e));
                }
            };

            // If Firebase is not usable here, the throwable is caught below and register returns
            // false.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(onCompleteListener)
                    .addOnFailureListener(onFailureListener);
            bResult = true;
        } catch (Throwable t) {
            PushLog.inst().log(TAG + "- registerFcm exception:" + t);
        }

        return bResult;
    }
}
