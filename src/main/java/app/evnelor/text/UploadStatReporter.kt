/*
 * Sends upload analytics events, all under one event id and told apart by label. There is a note,
 * a start with type and origin, a detail, and a finish with type, result code and detail.
 */
package app.evnelor.text

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object UploadStatReporter {

    fun reportUploadNote(note: String?) {
        EventReporter.report(EventBuilder.create()
            .eventId("10008")
            .label("0028")
            .put("key3", note))
    }

    /**
     * Unlike the other reports, this one puts the upload type under key2 and the origin under
     * key3.
     */
    fun reportUploadStart(uploadType: String, from: String) {
        EventReporter.report(EventBuilder.create()
            .eventId("10008")
            .label("0027")
            .put("key2", uploadType)
            .put("key3", from))
    }

    fun reportUploadDetail(uploadType: String, detail: String?) {
        EventReporter.report(EventBuilder.create()
            .eventId("10008")
            .label("0029")
            .put("key1", uploadType)
            .put("key3", detail))
    }

    fun reportUploadFinish(type: String, resultCode: String, detail: String?) {
        EventReporter.report(EventBuilder.create()
            .eventId("10008")
            .label("0034")
            .put("key1", type)
            .put("key2", resultCode)
            .put("key3", detail))
    }

}
