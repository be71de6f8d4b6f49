package com.yy.pushsvc.delaypush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.DelayShowManager;

/**
 * When the network changes, the held messages are looked at again.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DelayShowManager.getInstance().revertTime(context);
    }
}
