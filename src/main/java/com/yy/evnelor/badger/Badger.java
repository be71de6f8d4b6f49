/*
 * Badge strategy contract: sets a badge count for a component and names supported launchers.
 */
package com.yy.evnelor.badger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface Badger {
    void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;

    List<String> getSupportLaunchers();
}
