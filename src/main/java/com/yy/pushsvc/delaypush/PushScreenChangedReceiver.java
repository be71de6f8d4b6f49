/*
 * Passes screen-on and unlock broadcasts to DelayShowManager so held messages get another chance
 * to go out.
 */
package com.yy.pushsvc.delaypush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yy.pushsvc.DelayShowManager;

/**
 * When the screen turns on or is unlocked, the held messages go to the app.
 */
public class PushScreenChangedReceiver extends BroadcastReceiver {
    private final Context context;

    /**
     * Keeps the context given here; onReceive uses it instead of the context the broadcast brings.
     */
    public PushScreenChangedReceiver(Context context) {
        this.context = context;
    }

    /**
     * The receiver must be registered with this filter, which matches both screen-on and
     * user-present.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        return filter;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        DelayShowManager.getInstance().revertTime(context);
    }
}
