/*
 * Lets subclasses handle activity results through an interceptor before the framework's default
 * handling, and ties the interceptor and the event bus to the activity lifecycle. The interceptor
 * is created in onCreate and released in onDestroy, and the activity is registered on and
 * unregistered from the event bus at the same points.
 */
package tv.athena.platform.components;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import module.core.event.bus.EventBus;

import tv.athena.core.interceptor.ActivityResultCallback;
import tv.athena.core.interceptor.ActivityResultInterceptor;

/**
 * 支持activity onActivityResult的功能
 */

public abstract class AeFragmentActivity extends FragmentActivity {

    public ActivityResultInterceptor activityResultInterceptor;

    public void registerActivityResultCallback(ActivityResultCallback callback) {
        activityResultInterceptor.registerActivityResultInterceptor(callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the interceptor returns true, the result counts as consumed and the framework's
        // default dispatch is skipped.
        if (activityResultInterceptor.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The interceptor is created only after super.onCreate, so until then the field is null
        // and both registering callbacks and receiving results would fail.
        activityResultInterceptor = ActivityResultInterceptor.Companion.create();
        EventBus.Companion.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activityResultInterceptor.onDestroy();
        EventBus.Companion.unregister(this);
    }
}
