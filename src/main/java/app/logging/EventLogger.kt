/*
 * Reports two events that share event id 10007 and differ only in label, each putting the given
 * uid, which may be null, under key1.
 */
package app.logging

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object EventLogger {

    fun logEvent0017(uid: String?) {
        val event = EventBuilder.create()
                .eventId("10007")
                .label("0017")
                .put("key1", uid)
        EventReporter.report(event)
    }


    fun logEvent0018(uid: String?) {
        val event = EventBuilder.create()
                .eventId("10007")
                .label("0018")
                .put("key1", uid)
        EventReporter.report(event)
    }

}
