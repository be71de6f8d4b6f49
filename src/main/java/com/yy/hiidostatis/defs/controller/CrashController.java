/*
 * Installs a default uncaught exception handler that keeps the throwable and reports it at once
 * through checkCrash, then passes it to the handler that was installed before. A report goes to
 * ReportCenter with the listener's current uid, and OnCrashListener then gets it as JSON. The
 * unreported field is shared by the handler and checkCrash.
 */
package com.yy.hiidostatis.defs.controller;

import android.content.Context;

import com.yy.hiidostatis.defs.interf.IOnStatisListener;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.stat.core.report.ReportCenter;

/**
 * Reports the app's uncaught exceptions (then hands them on to the handler before it), and crashes
 * caught while it was away when checked.
 */
public class CrashController {
    private final ReportCenter reportCenter;
    private final IOnStatisListener listener;
    private final OnCrashListener onCrashListener;
    private volatile Throwable unreported;

    public CrashController(Context context, ReportCenter reportCenter, IOnStatisListener listener, OnCrashListener onCrashListener) {
        this.reportCenter = reportCenter;
        this.listener = listener;
        this.onCrashListener = onCrashListener;
    }

    public void startCrashMonitor() {
        // Read before the replacement so the new handler can chain to it; with none installed the
        // chain stops here.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                unreported = e;
                checkCrash();
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
    }

    /** Reports the crash not reported yet, if any. */
    public void checkCrash() {
        Throwable e = unreported;
        if (e == null) {
            return;
        }
        // Cleared before reporting, so a second checkCrash call finds nothing and the same
        // throwable is not reported twice.
        unreported = null;
        reportCenter.reportCrash(listener.getCurrentUid(), e);
        try {
            // The JSON holds one key: a thrown IllegalStateException("boom") gives
            // {"crash":"java.lang.IllegalStateException: boom"}.
            onCrashListener.handler(new JSONObject().put("crash", String.valueOf(e)));
        } catch (JSONException ignored) {
        }
    }

    public interface OnCrashListener {
        void handler(JSONObject contentJson);
    }
}
