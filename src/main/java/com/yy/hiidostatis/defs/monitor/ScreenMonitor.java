package com.yy.hiidostatis.defs.monitor;

import android.view.MotionEvent;

/**
 * Counts the taps on the screen during a launch.
 */
public class ScreenMonitor {
    public static final ScreenMonitor instance = new ScreenMonitor();

    private volatile int taps;

    public void onTouchEvent(MotionEvent event) {
        if (event != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            taps++;
        }
    }

    public void reset() {
        taps = 0;
    }
}
