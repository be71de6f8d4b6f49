/*
 * Measures the app's network bytes over a launch: init takes the app's uid, start snapshots its
 * received plus sent totals, and end keeps the difference, so the calls must go init, start, end.
 */
package com.yy.hiidostatis.defs.monitor;

import android.content.Context;
import android.net.TrafficStats;

/**
 * The bytes the app sent and received during a launch.
 */
public class TrafficMonitor {
    public static final TrafficMonitor instance = new TrafficMonitor();

    private int uid;
    private long startBytes;
    private long launchBytes;

    public void init(Context context) {
        uid = context.getApplicationInfo().uid;
    }

    public void start() {
        startBytes = bytes();
    }

    public void end() {
        launchBytes = bytes() - startBytes;
    }

    private long bytes() {
        // A negative count, which TrafficStats gives when per-uid numbers aren't supported, is
        // floored at zero.
        return Math.max(0, TrafficStats.getUidRxBytes(uid)) + Math.max(0, TrafficStats.getUidTxBytes(uid));
    }
}
