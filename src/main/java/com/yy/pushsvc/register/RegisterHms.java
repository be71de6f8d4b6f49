/*
 * Builds a HuaweiApiClient for the push API and starts connecting it. Once connected, the client
 * asks for a push token on the push thread pool. Only the return code of that request is logged;
 * this class never stores a token. Suspended and failed connections are reported with their error
 * codes. register returns true as soon as the connection has started, and returns false if the
 * device does not support HMS or building the client throws.
 */
package com.yy.pushsvc.register;

import android.content.Context;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.util.AppPackageUtil;

public class RegisterHms implements IRegister {

    public static final String TAG = "RegisterHms";
    /**
     * Set by register and read by the callbacks below; each register call replaces it, so
     * callbacks use the most recent client.
     */
    public HuaweiApiClient client;

    @Override
    public boolean register(final Context context, final Object... params) {
        boolean bResult = false;
        try {
            PushLog.inst().log(TAG + "- register, begin");
            if (!AppPackageUtil.isSupportHms(context)) {
                PushLog.inst().log(TAG + "- register, unSupport");
                return bResult;
            }

            HuaweiApiClient.ConnectionCallbacks connectionCallbacks = new HuaweiApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected() {
                    PushLog.inst().log(TAG + "- register HuaweiApiClient 连接成功");
                    try {
                        // The client is not connected, so it reconnects and returns without a
                        // token request; onConnected fires again after a later successful
                        // connection.
                        if (!client.isConnected()) {
                            PushLog.inst().log(TAG + "- register 获取token失败 原因：HuaweiApiClient未连接");
                            client.connect();
                            return;
                        }

                        //获取华为token
                        PushThreadPool.getPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    TokenResult sdkToken = HuaweiPush.HuaweiPushApi.getToken(client).await();
                                    int retCode = sdkToken.getTokenRes().getRetCode();
                                    PushLog.inst().log(TAG + "- register getToken retCode:" + retCode);
                                } catch (Throwable t) {
                                    PushLog.inst().log(TAG + "- register getToken exception:" + t);
                                }
                            }
                        });
                    } catch (Throwable tt) {
                        PushLog.inst().log(TAG + "- register onConnect exception:" + tt);
                    }

                }

                @Override
                public void onConnectionSuspended(int errorCode) {
                    PushLog.inst().log(TAG + "- register HuaweiApiClient 连接断开");
                    // The integer error code becomes a string through concatenation, for example 3
                    // becomes "3".
                    PushReporter.getInstance().newReportFailEvtToWellato(TokenStore.getInstance().getBindAccount(), "HuaweiTokenResEventId", errorCode + "", "HuaweiApiClient 连接断开", TokenStore.getInstance().getTokenID());
                }
            };

            HuaweiApiClient.OnConnectionFailedListener connectionFailedListener = new HuaweiApiClient.OnConnectionFailedListener() {
                @Override
                public void onConnectionFailed(ConnectionResult connectionResult) {
                    PushLog.inst().log(TAG + "- register HuaweiApiClient连接失败, 错误码：" + connectionResult.getErrorCode());
                    PushReporter.getInstance().newReportFailEvtToWellato(TokenStore.getInstance().getBindAccount(), "HuaweiTokenResEventId", connectionResult.getErrorCode() + "", "HuaweiApiClient连接失败", TokenStore.getInstance().getTokenID());
                }

            };

            //建立HuaweiApiClient 实例
            client = new HuaweiApiClient.Builder(context)
                    .addApi(HuaweiPush.PUSH_API)
                    .addConnectionCallbacks(connectionCallbacks)
                    .addOnConnectionFailedListener(connectionFailedListener).build();
            //建立连接
            client.connect();
            // A success event is reported as soon as connect() is called, before any connection or
            // token result.
            PushReporter.getInstance().newReportSucEvtToWellato(TokenStore.getInstance().getBindAccount(), "RegisterHuawei", TokenStore.getInstance().getTokenID());
            bResult = true;

        } catch (Throwable t) {
            PushLog.inst().log(TAG + "- register, erro=" + t);
        }

        return bResult;
    }

}
