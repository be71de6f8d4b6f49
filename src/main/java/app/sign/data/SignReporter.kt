package app.sign.data

import evnelor.statistics.EventBuilder
import evnelor.statistics.EventReporter

/**
 * All three reports share event id 10003 and differ only by label; reportSignDay also sends day as
 * key1.
 */
object SignReporter {
    fun reportSignDay(day: String) {
        EventReporter.report(
                EventBuilder.newBuilder()
                        .setEventId("10003")
                        .setLabel("0005")
                        .putParam("key1", day))
    }

    fun reportSignRemind() {
        EventReporter.report(
                EventBuilder.newBuilder()
                        .setEventId("10003")
                        .setLabel("0007"))
    }

    fun reportSignClick() {
        EventReporter.report(
                EventBuilder.newBuilder()
                        .setEventId("10003")
                        .setLabel("0006"))
    }
}
