/*
 * Rate-limits tracking: init stores the listener, and triggerTrack asks it for the "track" config,
 * acting only when forced or when the config's interval (60000 ms when absent) has passed since
 * the last run.
 */
package com.yy.hiidostatis.track;

import android.content.Context;

import com.yy.hiidostatis.inner.util.log.L;

import org.json.JSONObject;

import sdk.stat.core.api.StatisOption;

/**
 * Data tracking: on each trigger (forced, or when the config's interval has passed), asks the
 * config whether to track.
 */
public class DataTrack {
    public static final DataTrack instance = new DataTrack();

    private volatile IDataTrackListener listener;
    private long lastTrack;

    public void init(Context context, StatisOption option, IDataTrackListener listener) {
        this.listener = listener;
    }

    public synchronized void triggerTrack(boolean force) {
        IDataTrackListener current = listener;
        if (current == null) {
            return;
        }
        JSONObject config = current.getConfig("track", 0, null);
        long now = System.currentTimeMillis();
        // With interval 60000 and a last run at t, a plain trigger at t+30 s returns here;
        // lastTrack starts at 0, so the first plain trigger passes.
        if (config == null || (!force && now - lastTrack < config.optLong("interval", 60000))) {
            return;
        }
        lastTrack = now;
        L.brief("data track: %s", config);
    }

    public interface IDataTrackListener {
        JSONObject getConfig(String subTag, long uid, String sid);
    }
}
