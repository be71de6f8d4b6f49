/*
 * Turns channel JSON into SDK calls. dispacthMsg parses a message, lets the app's pre-message
 * adapter drop it, and otherwise passes it to YYPushMsgDispacher. dispatchNotification parses a
 * notification event and sends arrived and clicked events to the app's push callback. The string
 * entry points catch and log every failure, so nothing they do throws back to the channel.
 */
package com.yy.pushsvc.model;

import android.content.Context;

import com.yy.pushsvc.bridge.IPreMsgAdapter;
import com.yy.pushsvc.bridge.IPushCallback;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.core.log.PushLog;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Hands a message a channel delivered to the message dispatcher, and notification events to the app's push callback.
 */
public class NotificationDispatcher {
    private static final String TAG = "NotificationDispatcher";

    /**
     * msg is a JSON object with payload, msgid, pushid and optionally msgdata.
     */
    public static void dispacthMsg(Context context, String channelType, String msg) {
        try {
            JSONObject json = new JSONObject(msg);
            // A missing payload reads as empty, so the message is still dispatched, with zero
            // bytes.
            String payload = json.optString("payload");
            // A missing or non-numeric msgid becomes 0.
            long msgId = json.optLong("msgid", 0L);
            Map<String, String> data = new HashMap<>();
            JSONObject msgData = json.optJSONObject("msgdata");
            // msgdata values are flattened to strings, e.g. {"a":1} gives the entry a="1"; without
            // msgdata the map stays empty.
            if (msgData != null) {
                Iterator<String> keys = msgData.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    data.put(key, msgData.optString(key));
                }
            }
            byte[] bytes = payload.getBytes(StandardCharsets.UTF_8);
            IPreMsgAdapter adapter = YYPushCallBackManager.getInstance().getPreMsgAdapter();
            // A message is dropped only when an adapter is set and returns false; with no adapter
            // every message passes.
            if (adapter != null && !adapter.onPreMsg(context, msgId, bytes, channelType)) {
                PushLog.inst().log(TAG + "- dispacthMsg dropped by adapter msgId=" + msgId);
                return;
            }
            YYPushMsgDispacher.getInstance().dispatch(context, msgId, bytes, channelType, data);
        } catch (Throwable t) {
            // Catching Throwable also covers failures thrown by the adapter or the dispatcher, not
            // only bad JSON.
            PushLog.inst().log(TAG + "- dispacthMsg failed: " + t);
        }
    }

    /**
     * content is a JSON object with payload, msgid and pushid, as the channel delivered it.
     */
    public static void dispatchNotification(Context context, String event, String channelType, String content) {
        try {
            // The JSONObject overload runs inside this try, so exceptions from the callback are
            // logged here too.
            dispatchNotification(context, event, channelType, new JSONObject(content));
        } catch (Throwable t) {
            PushLog.inst().log(TAG + "- dispatchNotification bad content: " + t);
        }
    }

    /**
     * event is "NotificationArrived" or "NotificationClicked"; other events are only logged.
     */
    public static void dispatchNotification(Context context, String event, String channelType, JSONObject json) {
        String payload = json.optString("payload");
        long msgId = json.optLong("msgid", 0L);
        byte[] bytes = payload.getBytes(StandardCharsets.UTF_8);
        IPushCallback callback = YYPushCallBackManager.getInstance().getPushCallback();
        // Without a callback the event is dropped, not kept for later.
        if (callback == null) {
            PushLog.inst().log(TAG + "- dispatchNotification no push callback, msgId=" + msgId);
            return;
        }
        // Event names are compared exactly and case-sensitively; the last callback argument is
        // always 0.
        if ("NotificationClicked".equals(event)) {
            callback.onNotificationClicked(msgId, bytes, channelType, context, 0);
        } else if ("NotificationArrived".equals(event)) {
            callback.onNotificationArrived(msgId, bytes, channelType, context, 0);
        } else {
            PushLog.inst().log(TAG + "- dispatchNotification unknown event " + event + ", msgId=" + msgId);
        }
    }
}
