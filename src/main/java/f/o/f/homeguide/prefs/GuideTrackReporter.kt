package f.o.f.homeguide.prefs

import app.stat.report.EventBuilder
import app.stat.report.EventReporter

/**
 * Sends page 10007 events with no parameters; only the action code differs between them.
 */
object GuideTrackReporter {
    /** 10007:0010 */
    fun reportEvent100070010() {
        EventReporter.report(EventBuilder.create()
                .page("10007")
                .action("0010"))
    }

    /** 10007:0011 */
    fun reportEvent100070011() {
        EventReporter.report(EventBuilder.create()
                .page("10007")
                .action("0011"))
    }
}
