package report.ques.dialog

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object ReportQuesLogger {
    /**
     * Event 10008, label 0016; key1 is "1" when there is no solution, otherwise "0".
     */
    fun logAgreement(noSolution: Boolean) {
        EventReporter.report(EventBuilder.create()
            .eventId("10008")
            .label("0016")
            .put("key1", if (noSolution) "1" else "0"))
    }

    /**
     * Same event as logAgreement with label 0017. key1 and key2 are "1"/"0" flags; key3 carries
     * the reason ids unchanged.
     */
    fun logReason(requestSolution: Boolean, forceRecognize: Boolean, reasonIds: String) {
        EventReporter.report(EventBuilder.create()
            .eventId("10008")
            .label("0017")
            .put("key1", if (requestSolution) "1" else "0")
            .put("key2", if (!forceRecognize) "0" else "1")
            .put("key3", reasonIds))
    }
}
