/*
 * Registers one ActivityLifecycleCallbacks with the app's Application and forwards only resumes
 * and pauses to the given callback; the other lifecycle events are ignored. The registered flag
 * makes register take effect once, so later calls are dropped.
 */
package com.yy.hiidostatis.defs.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Follows the app's activities: hands each resume and pause to its callback.
 */
public class ActivityLifecycleController {
    private volatile boolean registered;

    public boolean isRegistered() {
        return registered;
    }

    public void register(Context context, final ActivityLifecycleCallback callback) {
        // Also returns without registering when the application context is not an Application,
        // leaving registered false so a later call can try again.
        if (registered || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Android calls these on the main thread, so the callback runs there too.
                callback.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                callback.onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // Set only after registration succeeds.
        registered = true;
    }

    public interface ActivityLifecycleCallback {
        void onActivityPaused(Activity activity);

        void onActivityResumed(Activity activity);
    }
}
