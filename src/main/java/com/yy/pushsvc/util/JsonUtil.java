package com.yy.pushsvc.util;

import org.json.JSONObject;

public class JsonUtil {
    /**
     * The string under key, or empty when the object or the key is missing.
     */
    public static String getStringFromJsonObject(JSONObject json, String key) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }
}
