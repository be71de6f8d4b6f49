/*
 * Sends two analytics events under event ID 10030, told apart by label: 0020 when the feedback
 * dialog opens and 0021 when reasons are submitted. Both attach the question ID plus the review
 * practice ID and source currently held in WellatoEvents.
 */
package f.o.f.z0.feedback

import app.wellato.recycler.WellatoEvents
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object FeedbackReporter {
    fun reportFeedbackOpen(questId: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10030")
                .label("0020")
                .put("key2", questId)
                .put("key3", WellatoEvents.reviewPracticeId)
                .put("key4", WellatoEvents.reviewFrom)
        )
    }

    /**
     * choice is the comma-joined reason string, which can be empty.
     */
    fun reportFeedbackChoice(questId: String, choice: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10030")
                .label("0021")
                .put("key2", questId)
                .put("key3", WellatoEvents.reviewPracticeId)
                .put("key4", WellatoEvents.reviewFrom)
                .put("key5", choice)
        )
    }
}
