/*
 * Tokens gathered through addThirdpartyToken are held in one map, and a second map records the
 * token last handed over for each channel. Uploading sends a success event for each channel whose
 * token differs from the recorded one and then records it, so a repeat upload with unchanged
 * tokens sends nothing.
 */
package com.yy.pushsvc.services.report;

import android.content.Context;

import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the tokens the third-party channels return and hands them over as the device's info.
 * There is no push server here: handing over records them as reported.
 */
public class YYPushDeviceInfoHttp {
    private static final String TAG = "YYPushDeviceInfoHttp";
    private static final YYPushDeviceInfoHttp instance = new YYPushDeviceInfoHttp();

    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, String> reported = new LinkedHashMap<>();

    public static YYPushDeviceInfoHttp getInstance() {
        return instance;
    }

    public synchronized void addThirdpartyToken(String channel, String token) {
        // A null channel or token is ignored; a repeated channel replaces its earlier token.
        if (channel != null && token != null) {
            tokens.put(channel, token);
        }
    }

    /**
     * Map equality compares keys and values, so a new channel or a changed token makes this true
     * until the next upload.
     */
    public synchronized boolean isNeedTryUploadTokenToPushServer() {
        return !reported.equals(tokens);
    }

    public synchronized void tryUploadDeviceInfoToPushServerByHttp() {
        for (Map.Entry<String, String> entry : tokens.entrySet()) {
            if (!entry.getValue().equals(reported.get(entry.getKey()))) {
                PushReporter.getInstance().newReportSucEvtToWellato(TokenStore.getInstance().getBindAccount(),
                        "UploadDeviceInfo_" + entry.getKey(), TokenStore.getInstance().getTokenID());
                reported.put(entry.getKey(), entry.getValue());
            }
        }
        PushLog.inst().log(TAG + "- device info uploaded: " + reported.keySet());
    }

    public void doReportThiradpartyTokenTask(Context context) {
        // The token store is initialised first because the upload reads the bound account and
        // token id from it.
        TokenStore.getInstance().init(context);
        tryUploadDeviceInfoToPushServerByHttp();
    }
}
