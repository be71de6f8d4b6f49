/*
 * Sends a count metric through the WellatoReport singleton by packing the four arguments into a
 * ReportData2.
 */
package app.report;

import android.text.TextUtils;

import com.yy.platform.loginlite.WellatoReport;

public class MetricReporter {

    public static void report(String countName, String interName, String desc, int code) {

        // TextUtils.isEmpty treats null the same as empty, so a call missing either name is
        // silently dropped.
        if (!TextUtils.isEmpty(countName) && !TextUtils.isEmpty(interName)) {
            ReportData2 reportData = new ReportData2(countName, interName, desc, code);
            WellatoReport.getInstance().reportCount2Metric(reportData);
        }
    }

}
