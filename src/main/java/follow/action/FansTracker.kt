/*
 * Sends fans events through EventReporter under event id 10011, told apart by label: one for a
 * click on a fans count and one for an action on a fan.
 */
package follow.action

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object FansTracker {
    fun reportFansClick(from: String, fansNum: String) {
        EventReporter.report(
            EventBuilder.create().eventId("10011").label("0035")
                .put("key1", from).put("key2", fansNum)
        )
    }

    /**
     * key1 holds the source, key2 the action and key3 the target uid, all as strings.
     */
    fun reportFansAction(from: String, action: String, targetUid: String) {
        EventReporter.report(
            EventBuilder.create().eventId("10011").label("0050")
                .put("key1", from).put("key2", action).put("key3", targetUid)
        )
    }
}
