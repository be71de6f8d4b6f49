/*
 * Keeps push state in one SharedPreferences file named after the push identification. The file
 * holds a token per channel under "token_" plus the channel name, the bound account, a boolean
 * switch, and a JSON array of pending show and click statistics. Nothing is stored until init runs
 * with a context: before that, reads return empty or false and writes are dropped. dispatchToken,
 * the statistics methods and getUnReportedStasticsFromDb call init themselves; the plain getters
 * and setters and clearReportedStatistics depend on an earlier init.
 */
package com.yy.pushsvc.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.pushsvc.bridge.IPushCallback;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.constant.YYPushConsts;
import com.yy.pushsvc.core.log.PushLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Keeps, in the SDK's preferences, the token of each push channel, the bound account and the
 * notification statistics not yet reported.
 */
public class TokenStore {
    private static final String TAG = "TokenStore";
    private static final String KEY_TOKEN_PREFIX = "token_";
    private static final String KEY_BIND_ACCOUNT = "bind_account";
    private static final String KEY_JIGUANG_SWITCH = "jiguang_switch";
    private static final String KEY_STATISTICS = "unreported_statistics";
    public static final String CHANNEL_YYPUSH = "yypush";
    public static final String CHANNEL_FCM = "FCM";

    private static final TokenStore instance = new TokenStore();

    /**
     * Null until init; volatile so every thread sees the preferences once they are set.
     */
    private volatile SharedPreferences prefs;

    public static TokenStore getInstance() {
        return instance;
    }

    /**
     * Only the first call with a non-null context opens the file; later calls keep it.
     */
    public synchronized void init(Context context) {
        if (prefs == null && context != null) {
            prefs = context.getApplicationContext().getSharedPreferences(
                    YYPushConsts.getPushIdentification() + "_token_store", Context.MODE_PRIVATE);
        }
    }

    private String getString(String key) {
        SharedPreferences preferences = prefs;
        // A missing key and the state before init both read as an empty string, never null.
        return preferences == null ? "" : preferences.getString(key, "");
    }

    private void putString(String key, String value) {
        SharedPreferences preferences = prefs;
        if (preferences != null) {
            // null is stored as empty, so a cleared value reads back like a missing one; apply
            // writes to disk asynchronously.
            preferences.edit().putString(key, value == null ? "" : value).apply();
        }
    }

    /**
     * Stores the token a channel returned and passes it on to the app.
     */
    public void dispatchToken(Context context, String channel, String token) {
        init(context);
        PushLog.inst().log(TAG + "- dispatchToken channel=" + channel + " token=" + token);
        // The token is stored even when no callback is set; a null token is saved as empty and is
        // not passed on.
        putString(KEY_TOKEN_PREFIX + channel, token);
        IPushCallback callback = YYPushCallBackManager.getInstance().getPushCallback();
        if (callback != null && token != null) {
            // The third argument is true for every channel except yypush, e.g. FCM gives true.
            callback.onTokenReceived(channel, token.getBytes(StandardCharsets.UTF_8),
                    !CHANNEL_YYPUSH.equals(channel), context);
        }
    }

    public String getToken(String channel) {
        return getString(KEY_TOKEN_PREFIX + channel);
    }

    /**
     * The device's own push id, empty until the push channel registered it.
     */
    public String getTokenID() {
        return getToken(CHANNEL_YYPUSH);
    }

    public String getFcmToken() {
        return getToken(CHANNEL_FCM);
    }

    /**
     * The token of the phone maker's channel (Xiaomi or Huawei), empty when there is none.
     */
    public String getSysToken() {
        String token = getToken("Xiaomi");
        // When both are stored the first key wins; the channel names are case-sensitive parts of
        // the key.
        return token.isEmpty() ? getToken("HUAWEI") : token;
    }

    public String getBindAccount() {
        return getString(KEY_BIND_ACCOUNT);
    }

    public void setBindAccount(String account) {
        putString(KEY_BIND_ACCOUNT, account);
    }

    public boolean getJiGuangPushSwitch() {
        SharedPreferences preferences = prefs;
        return preferences != null && preferences.getBoolean(KEY_JIGUANG_SWITCH, false);
    }

    public void setJiGuangPushSwitch(boolean on) {
        SharedPreferences preferences = prefs;
        if (preferences != null) {
            preferences.edit().putBoolean(KEY_JIGUANG_SWITCH, on).apply();
        }
    }

    public void uploadNotificationShowReport(Context context, String channelType, long msgId, long pushId, boolean isUnreadMsg) {
        // Show entries always store state 0; click entries below store the state given.
        addStatistics(context, "show", channelType, msgId, pushId, 0, isUnreadMsg);
    }

    public void uploadChannelReportStatistics(Context context, String channelType, long msgId, long pushId, int state, boolean isUnreadMsg) {
        addStatistics(context, "click", channelType, msgId, pushId, state, isUnreadMsg);
    }

    /**
     * Reads, appends to and rewrites the whole array under the object lock, so adds running at the
     * same time do not lose each other's entries. Each item records the account bound at that
     * moment and the current time.
     */
    private synchronized void addStatistics(Context context, String type, String channelType, long msgId, long pushId, int state, boolean isUnreadMsg) {
        init(context);
        try {
            JSONArray array = readStatistics();
            JSONObject item = new JSONObject();
            item.put("type", type);
            item.put("channelType", channelType == null ? "" : channelType);
            item.put("msgId", msgId);
            item.put("pushId", pushId);
            item.put("state", state);
            item.put("isUnreadMsg", isUnreadMsg);
            item.put("account", getBindAccount());
            item.put("time", System.currentTimeMillis());
            array.put(item);
            // The array grows with every event until clearReportedStatistics trims it.
            putString(KEY_STATISTICS, array.toString());
        } catch (JSONException e) {
            PushLog.inst().log(TAG + "- addStatistics failed: " + e);
        }
    }

    private JSONArray readStatistics() {
        String text = getString(KEY_STATISTICS);
        // Stored text that does not parse is logged and treated as an empty array, so the next add
        // overwrites it.
        if (!text.isEmpty()) {
            try {
                return new JSONArray(text);
            } catch (JSONException e) {
                PushLog.inst().log(TAG + "- readStatistics failed: " + e);
            }
        }
        return new JSONArray();
    }

    /**
     * The statistics not yet reported, or null when there are none.
     */
    public synchronized JSONArray getUnReportedStasticsFromDb(Context context) {
        init(context);
        JSONArray array = readStatistics();
        // An empty array becomes null, so callers must check for null instead of a length of 0.
        return array.length() == 0 ? null : array;
    }

    /**
     * Drops the first count entries and keeps any added after them; e.g. with 5 stored and count
     * 3, only the old entries 3 and 4 remain. A count at or above the length removes everything.
     */
    public synchronized void clearReportedStatistics(int count) {
        JSONArray array = readStatistics();
        JSONArray rest = new JSONArray();
        for (int i = count; i < array.length(); i++) {
            rest.put(array.opt(i));
        }
        // An emptied array is stored as an empty string, which readStatistics reads as no entries.
        putString(KEY_STATISTICS, rest.length() == 0 ? "" : rest.toString());
    }
}
