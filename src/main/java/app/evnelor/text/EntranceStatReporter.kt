/*
 * Sends entrance analytics events through the shared event reporter. Both functions use one event
 * id and differ by label, and the second also records a channel.
 */
package app.evnelor.text

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object EntranceStatReporter {

    fun reportEntrance(entrance: String) {
        EventReporter.report(EventBuilder.create()
            .eventId("10033")
            .label("0001")
            .put("key1", entrance))
    }

    fun reportEntranceChannel(entrance: String, channel: String) {
        EventReporter.report(EventBuilder.create()
            .eventId("10033")
            .label("0002")
            .put("key1", entrance)
            .put("key2", channel))
    }

}
