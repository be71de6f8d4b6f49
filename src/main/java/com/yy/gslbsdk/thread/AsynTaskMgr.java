/*
 * Runs delayed and periodic HTTP-DNS work on one timer thread, which start creates lazily and
 * which later calls reuse. startMonitors schedules the pre-resolve refresh only once. postDelayed
 * hands each task to ThreadPoolMgr when its delay ends, so the timer thread only dispatches.
 */
package com.yy.gslbsdk.thread;

import com.yy.gslbsdk.cache.DataCacheMgr;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import gslb.dns.core.resolve.HttpDnsResolver;
import gslb.dns.core.util.GslbConfig;

/**
 * Delayed and periodic HTTP-DNS work: the monitor refreshes the pre-resolved hosts once per TTL.
 */
public enum AsynTaskMgr {
    INSTANCE;

    private ScheduledExecutorService scheduler;
    private boolean monitorsStarted;

    public synchronized void start() {
        if (scheduler == null) {
            // A daemon thread, so it does not keep the process alive.
            scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "gslb-timer");
                t.setDaemon(true);
                return t;
            });
        }
    }

    public synchronized void startMonitors() {
        start();
        if (monitorsStarted) {
            return;
        }
        monitorsStarted = true;
        // The period is at least 1000 ms, so a ttlMillis of 0 still gives a one-second refresh;
        // the first run waits one full period.
        long period = Math.max(GslbConfig.ttlMillis, 1000L);
        scheduler.scheduleWithFixedDelay(() -> {
            List<String> hosts = DataCacheMgr.INSTANCE.getListPreResolveHost();
            if (!hosts.isEmpty()) {
                HttpDnsResolver.getInstance().preResolve(hosts, true);
            }
        }, period, period, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the task after the delay, on the task executor.
     */
    public synchronized void postDelayed(Runnable task, long delayMillis) {
        start();
        // A negative delay is treated as 0.
        scheduler.schedule(() -> ThreadPoolMgr.getInstance().addTask(task), Math.max(delayMillis, 0), TimeUnit.MILLISECONDS);
    }
}
