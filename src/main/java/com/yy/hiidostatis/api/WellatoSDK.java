package com.yy.hiidostatis.api;

import android.content.Context;

import com.yy.hiidostatis.defs.obj.Property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sdk.stat.core.api.StatisOption;
import sdk.stat.core.report.ReportCenter;

/**
 * The statistics SDK's facade: the app's calls go to the SDK behind it ({@link WellatoSDKNew}),
 * which {@link #init} starts with the app.
 */
public class WellatoSDK {
    private static final WellatoSDK instance = new WellatoSDK();

    private final Options options = new Options();
    private volatile WellatoSDKNew api = new WellatoSDKNew();

    public static WellatoSDK g() {
        return instance;
    }

    public static WellatoSDK getInstance() {
        return instance;
    }

    public Options getOptions() {
        return options;
    }

    /**
     * Starts the SDK of this application: its launches, heartbeats and page tracking (the
     * activities' resumes and pauses).
     */
    public synchronized void init(Context context, StatisOption option, OnStatisListener listener) {
        // One SDK an application: a process has one, each test here its own.
        if (api.appContext != context.getApplicationContext()) {
            WellatoSDKNew.sdkInited = false;
            api = new WellatoSDKNew();
        }
        api.appStartLaunchWithAppKey(context, option, listener);
        api.registerActivityLifecycleMonitor(context);
    }

    /** The device id (hdid). */
    public String a(Context context) {
        return api.getHdid(context);
    }

    /** The device id, handed to the receiver on a pool thread. */
    public void a(Context context, HdidReceiver receiver) {
        api.getHdid(context, receiver);
    }

    /** Reports the push token the app registered with. */
    public void a(String token) {
        api.reportPushToken(token);
    }

    /** Reports an event of the signed-in user: its id, label and parameters. */
    public void reportEvent(String eventId, String label, Map<String, String> params) {
        Property property = new Property();
        for (Map.Entry<String, String> param : params.entrySet()) {
            property.putString(param.getKey(), param.getValue());
        }
        api.reportTimesEvent(api.getOnStatisListener().getCurrentUid(), eventId, label, property);
    }

    /** What the SDK reported since it started, oldest first. */
    public List<ReportCenter.Report> reports() {
        ReportCenter reportCenter = api.reportCenter;
        return reportCenter == null ? Collections.<ReportCenter.Report>emptyList() : reportCenter.reports();
    }

    /** The events among them. */
    public List<Event> events() {
        List<Event> events = new ArrayList<>();
        for (ReportCenter.Report report : reports()) {
            if (ReportCenter.ACT_EVENT.equals(report.getAct())) {
                events.add(new Event(report.getFields().get("event"), report.getFields().get("content"), report.getProperty(), report.getTime()));
            }
        }
        return events;
    }

    public interface HdidReceiver {
        void onHdidReceived(String hdid);
    }

    public enum PageActionReportOption {
        REPORT_ON_FUTURE_RESUME,
        DO_NOT_REPORT_ON_FUTURE_RESUME
    }

    public static final class Event {
        public final String eventId;
        public final String label;
        public final Map<String, String> params;
        public final long time;

        Event(String eventId, String label, Map<String, String> params, long time) {
            this.eventId = eventId;
            this.label = label;
            this.params = params;
            this.time = time;
        }

        @Override
        public String toString() {
            return eventId + "/" + label + " " + params;
        }
    }

    /** How the SDK works: its delays, intervals and switches. */
    public static final class Options {
        /** A launch ends this long after the app goes to the background. */
        public long backgroundQuitDelay = 30 * 1000L;
        public long behaviorSendInterval = 30 * 60 * 1000L;
        public boolean isAbroad;
        public String testServer;
        public int businessType;
        public long defaultMetricsQueueLength = 100;
        public boolean isLogOn;
        public boolean shortHeartbeatEnabled;
        private final Set<String> ignorePages = new HashSet<>();

        public String getConfigOption() {
            return null;
        }

        public boolean getSharedOption() {
            return false;
        }

        public Map<String, String> getExtraOption() {
            return Collections.emptyMap();
        }

        public Set<String> getIgnorePages() {
            return ignorePages;
        }
    }
}
