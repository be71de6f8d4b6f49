package report.ques.dialog

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object ReportQuesLogger {
    /**
     * Event 10008, label 0016; key1 is "1" when agreed, otherwise "0".
     */
    fun logAgreement(agreed: Boolean) {
        EventReporter.report(EventBuilder.create()
            .eventId("10008")
            .label("0016")
            .put("key1", if (agreed) "1" else "0"))
    }

    /**
     * Same event as logAgreement with label 0017. key1 and key2 are "1"/"0" flags; key3 carries
     * the reason text unchanged.
     */
    fun logReason(selected: Boolean, isCertainReason: Boolean, reason: String) {
        EventReporter.report(EventBuilder.create()
            .eventId("10008")
            .label("0017")
            .put("key1", if (selected) "1" else "0")
            .put("key2", if (!isCertainReason) "0" else "1")
            .put("key3", reason))
    }
}
