/*
 * Keeps the HTTP-DNS state for the whole process as an enum singleton: a device id kept in
 * preferences, a list of hosts to pre-resolve with no duplicates, and the network state. Hosts
 * survive restarts as one comma-joined preference value, which initSharedPreference reads back
 * once GslbConfig.appContext is set. Until that call succeeds, setListPreResolveHost keeps hosts
 * only in memory. The network state is read fresh on each call.
 */
package com.yy.gslbsdk.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import gslb.dns.core.net.NetStatusInfo;
import gslb.dns.core.util.GslbConfig;

/**
 * Process-wide store of the HTTP-DNS state: the device identity, the hosts to pre-resolve and the
 * network state.
 */
public enum DataCacheMgr {
    INSTANCE;

    private static final String PREFS = "gslb_cache";
    private static final String KEY_IDENTITY = "identity";
    private static final String KEY_PRE_RESOLVE = "pre_resolve_hosts";

    private SharedPreferences prefs;
    private final List<String> preResolveHosts = new ArrayList<>();

    public synchronized void initSharedPreference() {
        // Runs at most once; a call made before appContext is set does nothing, so a later call
        // can still load.
        if (prefs == null && GslbConfig.appContext != null) {
            prefs = GslbConfig.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String saved = prefs.getString(KEY_PRE_RESOLVE, "");
            if (!saved.isEmpty()) {
                // Splits the value setListPreResolveHost wrote, so "a.com,b.com" gives two hosts;
                // the contains check keeps hosts already added in memory from appearing twice.
                for (String host : saved.split(",")) {
                    if (!preResolveHosts.contains(host)) {
                        preResolveHosts.add(host);
                    }
                }
            }
        }
    }

    /**
     * A random id made on first use and kept in the preferences; "" without a context.
     */
    public synchronized String getIdentity(Context context) {
        if (context == null) {
            return "";
        }
        // Reads through the given context, not the prefs field, so it works before
        // initSharedPreference; both use the same preference file.
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_IDENTITY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once, so the next call reads this same
            // id.
            preferences.edit().putString(KEY_IDENTITY, id).apply();
        }
        return id;
    }

    public synchronized void setListPreResolveHost(List<String> hosts) {
        if (hosts == null) {
            return;
        }
        for (String host : hosts) {
            // Skips null, empty and repeated hosts and keeps the order of first addition: with [a]
            // held, input [b, null, a, ""] leaves [a, b].
            if (host != null && !host.isEmpty() && !preResolveHosts.contains(host)) {
                preResolveHosts.add(host);
            }
        }
        // Rewrites the whole list each time, but only once initSharedPreference has opened the
        // file.
        if (prefs != null) {
            prefs.edit().putString(KEY_PRE_RESOLVE, android.text.TextUtils.join(",", preResolveHosts)).apply();
        }
    }

    public synchronized List<String> getListPreResolveHost() {
        // A copy, so the AsynTaskMgr monitor can loop over it outside the lock.
        return new ArrayList<>(preResolveHosts);
    }

    /**
     * The current network state; connected when it cannot be read.
     */
    public NetStatusInfo getCachedNetStatusInfo() {
        Context context = GslbConfig.appContext;
        // With no context, or below with no ConnectivityManager, the state is reported as
        // connected.
        if (context == null) {
            return new NetStatusInfo(true);
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return new NetStatusInfo(true);
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives not connected.
        return new NetStatusInfo(info != null && info.isConnected());
    }
}
