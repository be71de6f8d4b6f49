/*
 * Holds an event's extra string fields in insertion order; null keys are dropped, null values are
 * kept, and toMap hands out a copy so callers can't change the stored fields.
 */
package com.yy.hiidostatis.defs.obj;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra key/value fields attached to a statistics event.
 */
public class Property {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void putString(String key, String value) {
        if (key != null) {
            values.put(key, value);
        }
    }

    public String getString(String key) {
        return values.get(key);
    }

    public Map<String, String> toMap() {
        return new LinkedHashMap<>(values);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
