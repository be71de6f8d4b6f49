/*
 * Every public method builds an ordered map of parameters and passes it to report, which logs the
 * label and the map and then sends them to the statistics SDK under one fixed event id. The label
 * names the kind of event, such as event, result, register, permission, notification or outline.
 * Insertion order is kept, so the log lists parameters in the order they were added.
 */
package com.yy.pushsvc.services.report;

import android.content.Context;

import com.yy.hiidostatis.api.WellatoSDK;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.core.log.PushLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Records the push SDK's events with the statistics SDK.
 */
public class PushReporter {
    private static final String TAG = "PushReporter";
    private static final String EVENT_ID = "yypush";
    private static final PushReporter instance = new PushReporter();

    private volatile Context context;

    public static PushReporter getInstance() {
        return instance;
    }

    /**
     * Keeps the application context rather than the caller's, so no activity is held; a null
     * context leaves any earlier value in place.
     */
    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    private void report(String label, Map<String, String> params) {
        PushLog.inst().log(TAG + "- " + label + " " + params);
        WellatoSDK.g().reportEvent(EVENT_ID, label, params);
    }

    public void reportEvent(String event) {
        reportEvent(event, "");
    }

    /**
     * A null value is sent as empty text; for example reportEvent("x") sends event x with an empty
     * value.
     */
    public void reportEvent(String event, String value) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("event", event);
        params.put("value", value == null ? "" : value);
        report("event", params);
    }

    /**
     * Success and failure share the label result and differ only by the result parameter; the
     * other values are put as given, null included.
     */
    public void newReportSucEvtToWellato(String account, String eventId, String tokenId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("account", account);
        params.put("eventId", eventId);
        params.put("tokenId", tokenId);
        params.put("result", "success");
        report("result", params);
    }

    public void newReportFailEvtToWellato(String account, String eventId, String code, String reason, String tokenId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("account", account);
        params.put("eventId", eventId);
        params.put("code", code);
        params.put("reason", reason);
        params.put("tokenId", tokenId);
        params.put("result", "fail");
        report("result", params);
    }

    public void reportRegisterEventToWellato(String eventId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("eventId", eventId);
        report("register", params);
    }

    public void reportPermissionEventToWellato(String eventId, String brand, Property property) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("eventId", eventId);
        params.put("brand", brand);
        // Property entries are added after the fixed keys, so a property key named like a fixed
        // one replaces that value.
        if (property != null) {
            params.putAll(property.toMap());
        }
        report("permission", params);
    }

    public void reportNotificationEventToWellato(String account, String eventId, String channelType, Property property) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("account", account);
        params.put("eventId", eventId);
        params.put("channelType", channelType);
        if (property != null) {
            params.putAll(property.toMap());
        }
        report("notification", params);
    }

    public void reportFetchOutlieMsgEventToWellato(String eventId, String appKey, Map<String, String> item) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("eventId", eventId);
        params.put("appKey", appKey);
        // Item entries go in last, so an item key eventId or appKey overrides the argument of the
        // same name.
        if (item != null) {
            params.putAll(item);
        }
        report("outline", params);
    }
}
