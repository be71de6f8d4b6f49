// Stand-in for the Xiaomi push SDK's receiver (not served by any registry; no push server): hands the broadcasts it gets to the callbacks.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    /** Extra holding a MiPushMessage or a MiPushCommandMessage. */
    public static final String EXTRA_MESSAGE = "key_message";
    /** Extra naming what happened to a MiPushMessage: "arrived", "clicked" or "passthrough". */
    public static final String EXTRA_EVENT = "key_event";

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof MiPushCommandMessage) {
            onReceiveRegisterResult(context, (MiPushCommandMessage) message);
        } else if (message instanceof MiPushMessage) {
            MiPushMessage pushMessage = (MiPushMessage) message;
            String event = intent.getStringExtra(EXTRA_EVENT);
            if ("clicked".equals(event)) {
                onNotificationMessageClicked(context, pushMessage);
            } else if ("arrived".equals(event)) {
                onNotificationMessageArrived(context, pushMessage);
            } else if (pushMessage.getPassThrough() == 1 || "passthrough".equals(event)) {
                onReceivePassThroughMessage(context, pushMessage);
            }
        }
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
