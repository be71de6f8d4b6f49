/*
 * Holds the shared state of the review screen and sends it with analytics events, all under one
 * event id with a label for each action. Callers set the fields first. Each report reads them only
 * at send time, so any field not updated goes out with its earlier value.
 */
package review.singlerequest.core

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object ReviewReport {
    /**
     * This is nullable. A null grade is sent as the text "null", because that is what toString gives
     * for null.
     */
    var grade: Int? = 0
    /**
     * Counted from zero. Reports send itemIndex + 1, so index 0 goes out as "1".
     */
    var itemIndex = 0
    var questionCount = 0
    var questionId= ""
    var practiceId = ""
    var fromSource = ""

    /**
     * Sends the six shared keys with the page-view label.
     */
    fun reportPageView() {
        EventReporter.report(EventBuilder.create()
            .eventId("10029")
            .label("0025")
            .put("key1", grade.toString())
            .put("key5", (itemIndex+1).toString())
            .put("key6", questionCount.toString())
            .put("key8", questionId)
            .put("key9", practiceId)
            .put("key10", fromSource)
        )
    }

    /**
     * Sends the same keys as the page view plus the video id under key11, with its own label.
     */
    fun reportVideoClick(videoId: String) {
        EventReporter.report(EventBuilder.create()
            .eventId("10029")
            .label("0026")
            .put("key1", grade.toString())
            .put("key5", (itemIndex+1).toString())
            .put("key6", questionCount.toString())
            .put("key8", questionId)
            .put("key9", practiceId)
            .put("key10", fromSource)
            .put("key11", videoId)
        )
    }

    /**
     * Sends the same keys as the video click, but key11 holds the solution id, which may be null.
     */
    fun reportSolutionClick(solutionId: String?) {
        EventReporter.report(EventBuilder.create()
            .eventId("10029")
            .label("0048")
            .put("key1", grade.toString())
            .put("key5", (itemIndex+1).toString())
            .put("key6", questionCount.toString())
            .put("key8", questionId)
            .put("key9", practiceId)
            .put("key10", fromSource)
            .put("key11", solutionId)
        )
    }

    /**
     * Only the question, practice and video fields are sent. The grade, position, count and source
     * keys are left out.
     */
    fun reportVideoPlayTime(videoId: String, bufferTime: Long) {
        EventReporter.report(EventBuilder.create()
            .eventId("10029")
            .label("0027")
            .put("key8", questionId)
            .put("key9", practiceId)
            .put("key11", videoId)
            .put("key12", bufferTime.toString())
        )
    }

    /**
     * Sends the start and end times as text under key12 and key13. The duration is not worked out
     * here.
     */
    fun reportVideoDuration(videoId: String, startTime: Long, endTime: Long) {
        EventReporter.report(EventBuilder.create()
            .eventId("10029")
            .label("0028")
            .put("key8", questionId)
            .put("key9", practiceId)
            .put("key11", videoId)
            .put("key12", startTime.toString())
            .put("key13", endTime.toString())
        )
    }
}
