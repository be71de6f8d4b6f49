/*
 * Sends follow events through EventReporter under event id 10011, told apart by label: one for a
 * click on a follow count and one for a follow status.
 */
package follow.action

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object FollowTracker {

    fun reportFollowClick(from: String, followNum: String) {
        EventReporter.report(
            EventBuilder.create().eventId("10011").label("0032")
                .put("key1", from).put("key2",followNum)
        )
    }

    /**
     * key1 holds the source, key2 the status and key3 the target, all as strings.
     */
    fun reportFollowStatus(from: String, status: String, target:String) {
        EventReporter.report(
            EventBuilder.create().eventId("10011").label("0033")
                .put("key1", from).put("key2",status).put("key3", target)
        )
    }
}
