/*
 * Callbacks the push layer invokes with what the channels deliver; payloads and tokens arrive as
 * raw bytes, and channelType names the channel. YYPushMsgDispacher.deliver calls
 * onPushMessageReceived only for a message no interceptor took.
 */
package com.yy.pushsvc.bridge;

import android.content.Context;

import org.json.JSONArray;

import java.util.Map;

/**
 * Receives what the push channels deliver: bind results, tokens, messages and notification events.
 */
public interface IPushCallback {
    void onAppBindRes(int resCode, String account, Context ctx);

    void onAppUnbindRes(int resCode, String account, Context ctx);

    void onNotificationArrived(long msgID, byte[] payload, String channelType, Context context, int code);

    void onNotificationCancel(long msgID, byte[] payload, String channelType, Context context);

    void onNotificationClicked(long msgID, byte[] payload, String channelType, Context context, int code);

    /**
     * The map is the data map given to the dispatcher, passed through unchanged.
     */
    void onPushMessageReceived(long msgId, byte[] payload, String channelType, Context ctx, Map<String, String> map);

    void onPushUnreadMsgReceived(Context context, String channelType, JSONArray msgJsonArray);

    void onTokenReceived(String type, byte[] token, boolean isThirdPartyToken, Context ctx);
}
