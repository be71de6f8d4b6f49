/*
 * Reports practice analytics events. Starting a practice is sent under event id 10012 with label
 * 0027. Entering and leaving are sent under id 10018 with labels 0003 and 0004, each with values
 * in numbered keys. Nothing is stored between calls.
 */
package app.stats

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object PracticeStats {
    fun reportPracticeEvent(beginType: String?, grade: String?, chapter: String?, videoId: String?) {
        EventReporter.report(EventBuilder.create().eventId("10012")
                .label("0027")
                .put("key1", beginType)
                .put("key2", grade)
                .put("key3", chapter)
                .put("key4", videoId))
    }

    fun reportLeave(leaveType: String?, bookName: String?) {
        EventReporter.report(EventBuilder.create().eventId("10018")
                .label("0004")
                .put("key1", leaveType)
                .put("key2", bookName))
    }

    fun reportEnter(enterType: String?, bookName: String?) {
        EventReporter.report(EventBuilder.create().eventId("10018")
                .label("0003")
                .put("key1", enterType)
                .put("key2", bookName))
    }
}
