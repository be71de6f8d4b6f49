package com.yy.pushsvc.bridge;

/**
 * Result of registering this device for push: the token of the channel that answered, or an error
 * code.
 */
public interface IYYPushTokenCallback {
    void onSuccess(String token);

    void onFailed(int code);
}
