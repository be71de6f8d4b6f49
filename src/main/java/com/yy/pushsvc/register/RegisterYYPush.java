/*
 * Delegates registration to the YY token login helper and always returns true, whatever that call
 * achieves; the params are ignored.
 */
package com.yy.pushsvc.register;

import android.content.Context;

import com.yy.pushsvc.services.report.YYTokenLoginHttp;

public class RegisterYYPush implements IRegister {
    public static final String TAG = "RegisterYYPush";

    @Override
    public boolean register(final Context context, final Object... params) {

        YYTokenLoginHttp.getinstance().registerYYPush(context);

        return true;
    }
}
