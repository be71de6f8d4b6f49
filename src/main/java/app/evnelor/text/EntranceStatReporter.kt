package app.evnelor.text

import app.stats.report.EventBuilder
import app.stats.report.EventReporter

/**
 * Both events use event ID 10033; label 0001 logs the entrance alone, and 0002 adds the channel.
 */
object EntranceStatReporter {

    fun reportEntrance(entrance: String) {
        EventReporter.report(EventBuilder.create()
            .setEventId("10033")
            .setLabelId("0001")
            .put("key1", entrance))
    }

    fun reportEntranceChannel(entrance: String, channel: String) {
        EventReporter.report(EventBuilder.create()
            .setEventId("10033")
            .setLabelId("0002")
            .put("key1", entrance)
            .put("key2", channel))
    }

}
