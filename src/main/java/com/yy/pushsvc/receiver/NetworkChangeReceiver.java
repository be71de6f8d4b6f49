/*
 * When a connectivity broadcast reports the network as available, retries each registration step
 * that has not finished yet: the FCM token, the device-info upload, the Xiaomi token and the uid
 * login. A step counts as unfinished when TokenStore returns an empty string for it, or, for the
 * upload, when the uploader's own flag says so. The steps run in a fixed order and are checked
 * independently. Any throwable is logged and swallowed, so a failing step never crashes the
 * receiver.
 */
package com.yy.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.register.RegisterFcm;
import com.yy.pushsvc.register.RegisterMipush;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;
import com.yy.pushsvc.services.report.YYTokenLoginHttp;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.NetUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * 监听网络变化,网络变好时再次注册token
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public static final String TAG = "NetworkChangeReceiver";

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            boolean isNetworkAvailable = NetUtil.isNetworkAvailable(context);
            PushLog.inst().log(TAG + "- onReceive: network isVaiable=" + isNetworkAvailable);
            // Offline broadcasts are ignored, because every step below needs the network.
            if (!isNetworkAvailable) {
                return;
            }

            //fcm token
            String fcmToken = TokenStore.getInstance().getFcmToken();
            // An empty stored FCM token means no earlier attempt has produced one.
            if (fcmToken.equals("")) {
                int availGooglePlay = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
                // only status codes 0 and 2 allow an FCM registration attempt
                if (availGooglePlay == ConnectionResult.SUCCESS || availGooglePlay == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                    new RegisterFcm().register(context);
                }
            }

            //上传deviceinfo与token
            if (YYPushDeviceInfoHttp.getInstance().isNeedTryUploadTokenToPushServer()) {
                PushLog.inst().log(TAG + "- onReceive: try upload DeviceInfo again");
                YYPushDeviceInfoHttp.getInstance().tryUploadDeviceInfoToPushServerByHttp();
            }

            //xiaomi token
            String miToken = TokenStore.getInstance().getSysToken();
            // Both conditions must hold: the token is empty and the device supports Xiaomi push.
            if (miToken.equals("") && AppPackageUtil.isSupportXiaomi(context)) {
                PushLog.inst().log(TAG + "- onReceive: mipushToken try register again");
                new RegisterMipush().register(context);
            }

            //uid login
            String uid = TokenStore.getInstance().getTokenID();
            if (uid.equals("")) {
                // The login is a network call, so it runs on the push thread pool instead of the
                // receiver's main-thread callback.
                PushThreadPool.getPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        YYTokenLoginHttp.getinstance().registerYYPush(context);
                    }
                });
            }

        } catch (Throwable e) {
            // A throwable from any step ends the remaining steps for this broadcast only; the next
            // connectivity change tries again.
            PushLog.inst().log(TAG + "- onReceive, exception:" + Log.getStackTraceString(e));
        }
    }

}
