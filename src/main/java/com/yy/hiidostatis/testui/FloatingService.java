package com.yy.hiidostatis.testui;

import android.app.Activity;

import com.yy.hiidostatis.inner.util.log.L;

/**
 * The testers' floating window of the statistics SDK, for the app key it filters on; the debug
 * scheme turns it on.
 */
public class FloatingService {
    public static final FloatingService INSTANCT = new FloatingService();

    private volatile boolean debug;
    private volatile boolean init;
    private volatile String filterAppkey;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isInit() {
        return init;
    }

    public void setFilterAppkey(String appkey) {
        filterAppkey = appkey;
    }

    public void showFloatingWindow(Activity activity) {
        init = true;
        L.infoOn(this, "reports of %s shown over %s", filterAppkey, activity.getClass().getSimpleName());
    }
}
