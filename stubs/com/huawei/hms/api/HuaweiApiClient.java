// Stand-in for the Huawei Mobile Services SDK (not served by any registry): a client that connects to HMS Core, which no device here has.
package com.huawei.hms.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class HuaweiApiClient {

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private final List<Api> apis;
    private final List<ConnectionCallbacks> callbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private boolean connected = false;

    private HuaweiApiClient(Builder builder) {
        this.context = builder.context;
        this.apis = new ArrayList<>(builder.apis);
        this.callbacks = new ArrayList<>(builder.callbacks);
        this.failedListeners = new ArrayList<>(builder.failedListeners);
    }

    public Context getContext() {
        return context;
    }

    public List<Api> getApis() {
        return apis;
    }

    /**
     * Connects when HMS Core is installed; otherwise the failed listeners get SERVICE_MISSING.
     */
    public void connect() {
        boolean installed;
        try {
            context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            installed = true;
        } catch (Throwable t) {
            installed = false;
        }
        // The callbacks run synchronously inside connect(), on the caller's thread, and only the
        // package lookup is done. The real HMS client binds to the HMS Core service and reports
        // the result later, asynchronously.
        if (installed) {
            connected = true;
            for (ConnectionCallbacks callback : callbacks) {
                callback.onConnected();
            }
        } else {
            connected = false;
            for (OnConnectionFailedListener listener : failedListeners) {
                listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
            }
        }
    }

    public void disconnect() {
        if (connected) {
            connected = false;
            for (ConnectionCallbacks callback : callbacks) {
                callback.onConnectionSuspended(1);
            }
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public static class Builder {
        private final Context context;
        private final List<Api> apis = new ArrayList<>();
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(this);
        }
    }
}
