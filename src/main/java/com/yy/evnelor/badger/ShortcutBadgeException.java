/*
 * Checked exception for badge failures, with message-only and message-plus-cause constructors.
 */
package com.yy.evnelor.badger;

public class ShortcutBadgeException extends Exception {
    public ShortcutBadgeException(String message) {
        super(message);
    }

    public ShortcutBadgeException(String message, Exception exception) {
        super(message, exception);
    }
}
