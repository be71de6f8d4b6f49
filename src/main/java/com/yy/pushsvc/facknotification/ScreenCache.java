package com.yy.pushsvc.facknotification;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Fake notifications waiting for the screen to be unlocked, oldest first; the oldest go when more than MAX wait.
 */
public class ScreenCache {
    private static final int MAX = 20;
    private static final ScreenCache instance = new ScreenCache();
    private final List<NotificationEntity> entities = new ArrayList<>();

    public static ScreenCache getInstance() {
        return instance;
    }

    public synchronized void saveEntity(NotificationEntity entity, Context context) {
        if (entity == null) {
            return;
        }
        entities.add(entity);
        while (entities.size() > MAX) {
            entities.remove(0);
        }
    }

    /** The waiting entities, which leave the cache. */
    public synchronized List<NotificationEntity> takeAll() {
        List<NotificationEntity> out = new ArrayList<>(entities);
        entities.clear();
        return out;
    }
}
