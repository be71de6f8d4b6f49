package com.yy.hiidostatis.provider;

import java.util.HashMap;
import java.util.Map;

import sdk.stat.core.env.AppConfig2;

/**
 * One object of each type for each app key, made from the app's config on first use.
 */
public class GlobalProvider {
    public static final GlobalProvider instance = new GlobalProvider();

    private final Map<String, Object> objects = new HashMap<>();

    public synchronized <T> T get(Class<T> type, AppConfig2 config) {
        String key = type.getName() + "/" + config.getAppKey();
        Object object = objects.get(key);
        if (object == null) {
            try {
                object = type.getConstructor(AppConfig2.class).newInstance(config);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName(), e);
            }
            objects.put(key, object);
        }
        return type.cast(object);
    }
}
