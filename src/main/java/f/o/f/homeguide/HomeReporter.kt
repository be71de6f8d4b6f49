package f.o.f.homeguide

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

/**
 * Click events of the home page cards; values are sent as strings.
 */
object HomeReporter {
    /** 10016:0025, one previous-paper subject: its position, subject name and card title. */
    fun reportSubjectClick(index: Int, subject: String, title: String?) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10016")
                .label("0025")
                .put("key1", "$index")
                .put("key2", subject)
                .put("key3", title ?: "")
        )
    }

    /** 10016:0026, the example card's go button. */
    fun reportExampleClick() {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10016")
                .label("0026")
        )
    }
}
