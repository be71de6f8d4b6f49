/*
 * Runs a tick on the given handler: start posts it after a delay, and each tick raises the count
 * and passes it to the current callback. A repeating tick then reposts itself after interval,
 * while a one-shot tick clears running; stop cancels it.
 */
package com.yy.hiidostatis.inner.util;

import android.os.Handler;

/**
 * Counts on a handler: after a start delay, calls its callback with the count, then again every
 * interval while it repeats.
 */
public class Counter {
    private final Handler handler;
    private final long interval;
    private final boolean repeat;
    private volatile Callback callback;
    private volatile boolean running;
    private int count;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Raised before the callback, so with startCount 0, repeat on and interval 1000,
            // start(500) gives onCount(1) at 500 ms and onCount(2) at 1500 ms; start never resets
            // the count.
            count++;
            Callback current = callback;
            if (current != null) {
                current.onCount(count);
            }
            if (repeat) {
                handler.postDelayed(this, interval);
            } else {
                running = false;
            }
        }
    };

    public Counter(Handler handler, int startCount, long interval, boolean repeat) {
        this.handler = handler;
        this.count = startCount;
        this.interval = interval;
        this.repeat = repeat;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public long getInterval() {
        return interval;
    }

    public boolean running() {
        return running;
    }

    public synchronized void start(long delay) {
        // Removing a pending tick first keeps a second start from running two chains of ticks.
        handler.removeCallbacks(tick);
        running = true;
        handler.postDelayed(tick, delay);
    }

    public synchronized void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public interface Callback {
        void onCount(int countNum);
    }
}
