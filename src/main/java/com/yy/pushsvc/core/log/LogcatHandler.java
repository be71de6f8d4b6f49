package com.yy.pushsvc.core.log;

import android.content.Context;
import android.util.Log;

/**
 * Writes push log lines to logcat under the config's process tag.
 */
public class LogcatHandler implements ILogHandler {
    private final String tag;
    private final boolean debug;

    public LogcatHandler(Context context, LogConfig config) {
        this.tag = config != null ? config.getProcessTag() : "PushLog";
        this.debug = config == null || config.isDebug;
    }

    @Override
    public void i(String log) {
        if (debug) {
            Log.i(tag, log);
        }
    }
}
