package home.study.stats

import app.client.stats.report.event.EventBuilder
import app.client.stats.report.event.EventReporter

/**
 * Each call reports one event with a fixed id and label and no parameters.
 */
object StudyStatsReporter {
    fun reportStudyEntry() {
        EventReporter.report(EventBuilder.create().eventId("10034").label("0002"))
    }

    fun reportStudyListShow() {
        EventReporter.report(EventBuilder.create().eventId("10029").label("0057"))
    }
}
