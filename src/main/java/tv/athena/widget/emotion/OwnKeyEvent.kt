/*
 * A KeyEvent subclass with no state or behaviour of its own. Every constructor forwards its
 * arguments unchanged to the matching KeyEvent constructor, so an instance can be distinguished
 * from other key events only by a type check. The last constructor is a shortcut that stamps the
 * event with the current uptime and optionally sets shift meta flags.
 */
package tv.athena.widget.emotion

import android.os.SystemClock
import android.view.KeyEvent

class OwnKeyEvent : KeyEvent {
    constructor(action: Int, code: Int) : super(action, code)
    constructor(downTime: Long, eventTime: Long, action: Int, code: Int, repeat: Int) : super(
        downTime,
        eventTime,
        action,
        code,
        repeat
    )

    constructor(
        downTime: Long,
        eventTime: Long,
        action: Int,
        code: Int,
        repeat: Int,
        metaState: Int
    ) : super(downTime, eventTime, action, code, repeat, metaState)

    constructor(
        downTime: Long,
        eventTime: Long,
        action: Int,
        code: Int,
        repeat: Int,
        metaState: Int,
        deviceId: Int,
        scancode: Int
    ) : super(downTime, eventTime, action, code, repeat, metaState, deviceId, scancode)

    constructor(
        downTime: Long,
        eventTime: Long,
        action: Int,
        code: Int,
        repeat: Int,
        metaState: Int,
        deviceId: Int,
        scancode: Int,
        flags: Int
    ) : super(downTime, eventTime, action, code, repeat, metaState, deviceId, scancode, flags)

    constructor(
        downTime: Long,
        eventTime: Long,
        action: Int,
        code: Int,
        repeat: Int,
        metaState: Int,
        deviceId: Int,
        scancode: Int,
        flags: Int,
        source: Int
    ) : super(
        downTime,
        eventTime,
        action,
        code,
        repeat,
        metaState,
        deviceId,
        scancode,
        flags,
        source
    )

    /**
     * With this KeyEvent constructor the event carries a character string and uses ACTION_MULTIPLE
     * with KEYCODE_UNKNOWN.
     */
    constructor(eventTime: Long, characters: String, deviceId: Int, flags: Int) : super(
        eventTime,
        characters,
        deviceId,
        flags
    )

    /**
     * Copies the fields of origEvent into a new event whose runtime type is OwnKeyEvent.
     */
    constructor(origEvent: KeyEvent) : super(origEvent)

    /**
     * Down time and event time both come from SystemClock.uptimeMillis() at construction, and the
     * repeat count is fixed at 1. For example, shift = true yields metaState META_SHIFT_ON or
     * META_SHIFT_LEFT_ON, while false yields 0.
     */
    constructor(action: Int, code: Int, shift: Boolean) : super(
        SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, code, 1, if (shift) KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON else 0
    )
}
