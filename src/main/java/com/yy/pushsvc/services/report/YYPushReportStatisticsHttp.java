/*
 * Each JSON object in the array is sent as one event named statistics_ plus its type field, with
 * the whole object as text for the value. Afterwards the store is told how many entries were
 * reported.
 */
package com.yy.pushsvc.services.report;

import android.content.Context;

import com.yy.pushsvc.model.TokenStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reports stored notification statistics to the statistics SDK and drops them from the store.
 */
public class YYPushReportStatisticsHttp {
    private static final YYPushReportStatisticsHttp instance = new YYPushReportStatisticsHttp();

    public static YYPushReportStatisticsHttp getInstance() {
        return instance;
    }

    public void doReportStatisticsByHttp(Context context, JSONArray statistics) {
        if (statistics == null) {
            return;
        }
        TokenStore.getInstance().init(context);
        for (int i = 0; i < statistics.length(); i++) {
            JSONObject item = statistics.optJSONObject(i);
            // Entries that are not objects are skipped, yet they still count in the length passed
            // on to the store.
            if (item != null) {
                PushReporter.getInstance().reportEvent("statistics_" + item.optString("type"), item.toString());
            }
        }
        TokenStore.getInstance().clearReportedStatistics(statistics.length());
    }
}
