// Stand-in for the Huawei push SDK's receiver (not served by any registry; no push server): hands the HMS broadcasts it gets to the callbacks.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;

public abstract class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_PUSH_MESSAGE = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_CLICK = "com.huawei.android.push.intent.CLICK";
    public static final String ACTION_PUSH_STATE = "com.huawei.intent.action.PUSH_STATE";

    public enum Event {
        NOTIFICATION_OPENED,
        NOTIFICATION_CLICK_BTN,
        PLUGINRSP
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        if (ACTION_TOKEN.equals(action)) {
            byte[] token = intent.getByteArrayExtra("device_token");
            onToken(context, token == null ? null : new String(token, StandardCharsets.UTF_8), extras);
        } else if (ACTION_PUSH_MESSAGE.equals(action)) {
            onPushMsg(context, intent.getByteArrayExtra("msg_data"), extras);
        } else if (ACTION_CLICK.equals(action)) {
            // Every click broadcast arrives as NOTIFICATION_OPENED, and the stub never delivers
            // NOTIFICATION_CLICK_BTN or PLUGINRSP, which the real Huawei receiver can report.
            onEvent(context, Event.NOTIFICATION_OPENED, extras);
        } else if (ACTION_PUSH_STATE.equals(action)) {
            onPushState(context, intent.getBooleanExtra("push_state", false));
        }
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    public void onPushState(Context context, boolean pushState) {
    }

    public void onToken(Context context, String token, Bundle extras) {
    }
}
