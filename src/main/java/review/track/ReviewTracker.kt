/*
 * Reports an answered quest practice as an analytics event, built with EventBuilder and sent
 * through EventReporter.
 */
package review.track

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object ReviewTracker {

    fun trackQuestPractice(questId: String, practiceId: String, isRight: Boolean) {
        val event = EventBuilder.create().eventId("10012")
            .label("0013")
            .put("key1", if (isRight) "1" else "-1")
            .put("key2", "0")
            .put("key3", questId)
            .put("key4", practiceId)
            .put("key5", 6.toString())

        EventReporter.report(event)
    }
}
