/*
 * Reports events through EventReporter, each call building a fresh EventBuilder. All three share
 * event id "10003" and differ only by label, and reportSignDay also attaches the day as key1.
 */
package app.sign.data

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object SignReporter {
    fun reportSignDay(day: String) {
        EventReporter.report(
                EventBuilder.create()
                        .eventId("10003")
                        .label("0005")
                        .put("key1", day))
    }

    fun reportSignRemind() {
        EventReporter.report(
                EventBuilder.create()
                        .eventId("10003")
                        .label("0007"))
    }

    fun reportSignClick() {
        EventReporter.report(
                EventBuilder.create()
                        .eventId("10003")
                        .label("0006"))
    }
}
