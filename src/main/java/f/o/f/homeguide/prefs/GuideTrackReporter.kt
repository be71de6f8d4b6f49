/*
 * Reports two analytics events with no keys under id 10007, labels 0010 and 0011, through
 * EventReporter.
 */
package f.o.f.homeguide.prefs

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object GuideTrackReporter {
    /** 10007:0010 */
    fun reportEvent100070010() {
        EventReporter.report(EventBuilder.create()
                .eventId("10007")
                .label("0010"))
    }

    /** 10007:0011 */
    fun reportEvent100070011() {
        EventReporter.report(EventBuilder.create()
                .eventId("10007")
                .label("0011"))
    }
}
