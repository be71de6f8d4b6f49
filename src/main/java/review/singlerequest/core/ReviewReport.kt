package review.singlerequest.core

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

/**
 * Report context shared by the whole process. Fields keep their last values until overwritten, so
 * each event carries whatever page state was set most recently.
 */
object ReviewReport {
    /**
     * This is nullable. A null id is sent as the text "null", because that is what toString gives
     * for null.
     */
    var qaId: Int? = 0
    var itemIndex = 0
    var sourceIndex = 0
    var pageName= ""
    var pageTitle = ""
    var sessionId = ""

    /**
     * The position is sent one-based, so itemIndex 0 is reported as "1".
     */
    fun reportPageView() {
        EventReporter.report(EventBuilder.create()
            .eventId("10029")
            .label("0025")
            .put("key1", qaId.toString())
            .put("key5", (itemIndex+1).toString())
            .put("key6", sourceIndex.toString())
            .put("key8", pageName)
            .put("key9", pageTitle)
            .put("key10", sessionId)
        )
    }

    fun reportVideoClick(videoId: String) {
        EventReporter.report(EventBuilder.create()
            .eventId("10029")
            .label("0026")
            .put("key1", qaId.toString())
            .put("key5", (itemIndex+1).toString())
            .put("key6", sourceIndex.toString())
            .put("key8", pageName)
            .put("key9", pageTitle)
            .put("key10", sessionId)
            .put("key11", videoId)
        )
    }

    fun reportSolutionClick(solutionId: String?) {
        EventReporter.report(EventBuilder.create()
            .eventId("10029")
            .label("0048")
            .put("key1", qaId.toString())
            .put("key5", (itemIndex+1).toString())
            .put("key6", sourceIndex.toString())
            .put("key8", pageName)
            .put("key9", pageTitle)
            .put("key10", sessionId)
            .put("key11", solutionId)
        )
    }

    /**
     * Only the page and video fields are sent. The question, position, source and session keys are
     * left out.
     */
    fun reportVideoPlayTime(videoId: String, bufferTime: Long) {
        EventReporter.report(EventBuilder.create()
            .eventId("10029")
            .label("0027")
            .put("key8", pageName)
            .put("key9", pageTitle)
            .put("key11", videoId)
            .put("key12", bufferTime.toString())
        )
    }

    fun reportVideoDuration(videoId: String, startTime: Long, endTime: Long) {
        EventReporter.report(EventBuilder.create()
            .eventId("10029")
            .label("0028")
            .put("key8", pageName)
            .put("key9", pageTitle)
            .put("key11", videoId)
            .put("key12", startTime.toString())
            .put("key13", endTime.toString())
        )
    }
}
