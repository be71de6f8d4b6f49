package video.tabs.stats

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object TabReporter {

    /**
     * A targetIndex of 1 is reported as tips in key3, and any other value as topic.
     */
    fun reportTabSwitch(tabIndex: String, grade: String, targetIndex:Int) {
        EventReporter.report(EventBuilder.create()
            .eventId("10022")
            .label("0016")
            .put("key1", tabIndex)
            .put("key2", grade)
            .put("key3", if (targetIndex == 1) "tips" else "topic")
        )
    }
}
