/*
 * Stats calls with no parameters. Each function reports one fixed event ID and label pair through
 * EventReporter.
 */
package home.study.stats

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object StudyStatsReporter {
    fun reportStudyEntry() {
        EventReporter.report(EventBuilder.create().eventId("10034").label("0002"))
    }

    fun reportStudyListShow() {
        EventReporter.report(EventBuilder.create().eventId("10029").label("0057"))
    }
}
