/*
 * A single shared instance holds the template config, the application context and id from init,
 * and a badge count. Badge methods are synchronized so concurrent changes are not lost, and they
 * return 0 on success or -1 for a negative amount. Custom messages add to the badge and go to the
 * registered push callback, which needs init to have set a context first.
 */
package com.yy.pushsvc.template;

import android.content.Context;

import com.yy.pushsvc.bridge.IPushCallback;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;

import java.nio.charset.StandardCharsets;

/**
 * Local notification templates: the icons to use, the app's badge count and custom messages.
 */
public class TemplateManager {
    private static final String TAG = "TemplateManager";
    private static final TemplateManager instance = new TemplateManager();

    private volatile TemplateConfig config = new TemplateConfig();
    private volatile Context context;
    private volatile String efoxAppId;
    /**
     * Guarded by the instance lock rather than volatile.
     */
    private int badgeCount = 0;

    public static TemplateManager getInstance() {
        return instance;
    }

    public void init(Context context, String efoxAppId) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        this.efoxAppId = efoxAppId;
    }

    public TemplateConfig getConfig() {
        return config;
    }

    /**
     * A null config is ignored, so getConfig never returns null.
     */
    public void setConfig(TemplateConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    public synchronized int getBadgeCount() {
        return badgeCount;
    }

    public synchronized int clearBadgeCount() {
        badgeCount = 0;
        return 0;
    }

    public synchronized int addBadgeCount(int num) {
        if (num < 0) {
            return -1;
        }
        badgeCount += num;
        return 0;
    }

    public synchronized int reduceBadgeCount(int num) {
        if (num < 0) {
            return -1;
        }
        // Clamped at 0: with a count of 3, reducing by 5 gives 0 rather than -2.
        badgeCount = Math.max(0, badgeCount - num);
        return 0;
    }

    /**
     * Hands a custom message to the app as a received push message and adds its badge.
     */
    public void dealWithCustomImMsg(String extra, long msgId, String msg, int badge, int showType) {
        PushLog.inst().log(TAG + "- dealWithCustomImMsg msgId=" + msgId + " showType=" + showType);
        // Zero or negative badges leave the count untouched.
        if (badge > 0) {
            addBadgeCount(badge);
        }
        IPushCallback callback = YYPushCallBackManager.getInstance().getPushCallback();
        // Read once into a local so the null check and the call see the same context.
        Context ctx = context;
        if (callback != null && ctx != null) {
            // The extra text wins over msg; with neither, an empty payload is sent, encoded as
            // UTF-8 bytes.
            String payload = extra != null ? extra : (msg == null ? "" : msg);
            callback.onPushMessageReceived(msgId, payload.getBytes(StandardCharsets.UTF_8), "template", ctx, null);
        }
    }
}
