/*
 * Sends analytics events through the core EventSender, each built from a fixed event id, a label
 * and string key slots. Event 10004 carries labels 0001 and 0002, and event 10011 carries labels
 * 0003 and 0004. The class holds no state, so its methods can be called in any order.
 */
package app.report2

import android.text.TextUtils
import app.login.LoginUidStore
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter as EventSender

class EventReporter {
    /**
     * key1 falls back to "-1" when the stored uid is null or empty.
     */
    fun reportFirstInto(isFirstInto: String) {
        EventSender.report(
            EventBuilder.create().eventId("10004").label("0001")
                .put("key1",
                    if (TextUtils.isEmpty(LoginUidStore.getUid())) "-1" else LoginUidStore.getUid()
                )
                .put("key2", isFirstInto)
        )
    }

    /**
     * key6 may be null and is passed to the builder as it is.
     */
    fun reportSecondaryEvent(key1: String, key2: String, key5: String, key6: String?) {
        EventSender.report(
            EventBuilder.create().eventId("10004").label("0002").put("key1", key1).put("key2", key2)
                .put("key5", key5).put("key6", key6)
        )
    }

    fun reportFromEvent(key1: String, from: String) {
        EventSender.report(
            EventBuilder.create().eventId("10011").label("0003").put("key1", key1)
                .put("key2", from)
        )
    }

    /**
     * Booleans are sent as "1" or "0"; a null key5Value becomes the text "null" through toString,
     * while a null key8Value is passed on as null.
     */
    fun reportFlaggedEvent(key1: String, from: String, key2Flag: Boolean, key3Flag: Boolean, key4Flag: Boolean, key7Flag: Boolean, key5Value: String?, key8Value: String?) {
        EventSender.report(
            EventBuilder.create().eventId("10011").label("0004")
                .put("key1", key1)
                .put("key2", if (key2Flag) "1" else "0")
                .put("key3", if (key3Flag) "1" else "0")
                .put("key4", if (key4Flag) "1" else "0")
                .put("key5", key5Value.toString())
                .put("key6", from)
                .put("key7", if (!key7Flag) "0" else "1")
                .put("key8", key8Value)
        )
    }
}
