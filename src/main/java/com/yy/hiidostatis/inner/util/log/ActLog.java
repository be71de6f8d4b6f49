package com.yy.hiidostatis.inner.util.log;

import android.content.Context;

import org.json.JSONObject;

/**
 * The statistics SDK's act log: uploaded when the app list config asks for it ("uploadLog": 1).
 * The log server is outside; the log stays on the device.
 */
public class ActLog {
    public static void uploadLog(Context context, ILogConfigListener listener) {
        JSONObject config = listener.getLogConfig();
        if (config == null || config.optInt("uploadLog") != 1) {
            return;
        }
        L.brief("act log kept on the device: no log server");
    }

    public interface ILogConfigListener {
        JSONObject getLogConfig();
    }
}
