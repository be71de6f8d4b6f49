// Stand-in for AppsFlyer's licence verification library (LVL), which no registry serves here. The real one asks
// Google Play's licensing service; this device has none, so every check ends in onLvlFailure: nothing passes it.
package com.appsflyer.lvl;

import android.content.Context;

public class AppsFlyerLVL {
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("no licensing service on this device"));
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }
}
