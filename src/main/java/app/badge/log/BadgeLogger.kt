/*
 * Reports badge analytics events. Each function builds one event with a fixed event id and label,
 * adds its string arguments under key1 to key4, and passes it straight to EventReporter. No state
 * is kept between calls.
 */
package app.badge.log

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object BadgeLogger {
    fun logBadgeNum(badgeNum: String) {(EventBuilder.create().eventId("10011").label("0038").put("key1", badgeNum)).also { EventReporter.report(it) }}
    fun logBadgeId(badgeId: String) {(EventBuilder.create().eventId("10011").label("0039").put("key1", badgeId)).also { EventReporter.report(it) }}
    fun logBadgeExposure() {(EventBuilder.create().eventId("10011").label("0040")).also { EventReporter.report(it) }}
    fun logBadgeClick() {(EventBuilder.create().eventId("10011").label("0046")).also { EventReporter.report(it) }}
    fun logBadgeDetail(badgeNum: String, key2: String, key3: String, key4: String) {(EventBuilder.create().eventId("10011").label("0047").put("key1",badgeNum).put("key2",key2).put("key3",key3).put("key4",key4)).also { EventReporter.report(it) }}
    /**
     * Uses the same label 0047 as logBadgeDetail, but under event id 10024. Here uid goes in key1
     * and badgeNum in key2.
     */
    fun logUserBadge(uid: String, badgeNum: String) {(EventBuilder.create().eventId("10024").label("0047").put("key1", uid).put("key2", badgeNum)).also { EventReporter.report(it) }}
}
