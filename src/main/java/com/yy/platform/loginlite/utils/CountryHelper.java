package com.yy.platform.loginlite.utils;

import app.evnelor.text.RuntimeContext;

/**
 * The calling code of the region the app signs phone numbers in, the same region the phone login
 * sends codes for: 86 on internal or debug builds, 91 otherwise.
 */
public final class CountryHelper {

    private CountryHelper() {
    }

    public static String getCurrentRegionCode() {
        return RuntimeContext.INSTANCE.isInternalOrDebug() ? "86" : "91";
    }
}
