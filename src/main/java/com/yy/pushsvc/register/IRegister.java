package com.yy.pushsvc.register;

import android.content.Context;

/**
 * Registers the device with one push channel; true when the registration was started.
 */
public interface IRegister {
    boolean register(Context context, Object... params);
}
