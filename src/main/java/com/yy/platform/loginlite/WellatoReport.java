package com.yy.platform.loginlite;

import java.util.LinkedHashMap;
import java.util.Map;

import app.report.ReportData2;
import com.yy.hiidostatis.api.WellatoSDK;

/**
 * Hands the sign-in metric counts (a failed phone-number check, say) to the statistics SDK, which
 * records each one as an event labelled with the count's name.
 */
public class WellatoReport {
    private static final String METRIC_EVENT_ID = "login_metric";
    private static final WellatoReport INSTANCE = new WellatoReport();

    private WellatoReport() {
    }

    public static WellatoReport getInstance() {
        return INSTANCE;
    }

    public void reportCount2Metric(ReportData2 data) {
        if (data == null) {
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("inter", data.getInterName());
        params.put("desc", data.desc);
        params.put("code", String.valueOf(data.getCode()));
        WellatoSDK.g().reportEvent(METRIC_EVENT_ID, data.getCountName(), params);
    }
}
