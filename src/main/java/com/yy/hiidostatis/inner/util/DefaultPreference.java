/*
 * Singleton that writes string values into one private preferences file; setPrefString saves with
 * apply, so the value is visible in memory at once and reaches disk in the background.
 */
package com.yy.hiidostatis.inner.util;

import android.content.Context;

/**
 * The statistics SDK's own preferences.
 */
public class DefaultPreference {
    private static final String PREFS = "wellato_sdk_pref";
    private static final DefaultPreference preference = new DefaultPreference();

    public static DefaultPreference getPreference() {
        return preference;
    }

    public void setPrefString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
