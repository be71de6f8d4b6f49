package com.yy.pushsvc.services.report;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * Reports whether Google Play services, which FCM needs, are usable on this device.
 */
public class PushReport4Fcm {
    public static void reportGooglePlayServiceToWellato(Context context) {
        int code;
        try {
            code = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
        } catch (Throwable t) {
            code = -1;
        }
        PushReporter.getInstance().reportEvent("google_play_service", String.valueOf(code));
    }
}
