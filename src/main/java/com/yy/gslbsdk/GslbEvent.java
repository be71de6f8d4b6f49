/*
 * Single-instance enum that passes GSLB messages to an optional listener. Each message is prefixed
 * with the identity DataCacheMgr returns for the app context.
 */
package com.yy.gslbsdk;

import com.yy.gslbsdk.cache.DataCacheMgr;

import gslb.dns.core.util.GslbConfig;

public enum GslbEvent {
    INSTANCE;

    public GslbEventListener listener;
    public void setListener(GslbEventListener listener) {
        this.listener = listener;
    }

    public interface GslbEventListener {
        void onMessage(String msg);
    }

    /**
     * Without a listener, the message is dropped and the identity is never looked up.
     */
    public void onMessage(String message) {
        if (listener != null) {
            listener.onMessage("gslb id:" + DataCacheMgr.INSTANCE.getIdentity(GslbConfig.appContext) + " msg:" + message);
        }
    }
}
