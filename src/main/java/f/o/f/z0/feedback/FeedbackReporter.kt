package f.o.f.z0.feedback

import app.client.main.review.practice.BasePracticeReviewFragment
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

/**
 * Both events use event id 10030, with sub-id 0020 for open and 0021 for choice.
 */
object FeedbackReporter {
    fun reportFeedbackOpen(questId: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10030")
                .label("0020")
                .put("key2", questId)
                .put("key3", BasePracticeReviewFragment.reviewPracticeId)
                .put("key4", BasePracticeReviewFragment.reviewFrom)
        )
    }

    fun reportFeedbackChoice(questId: String, choice: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10030")
                .label("0021")
                .put("key2", questId)
                .put("key3", BasePracticeReviewFragment.reviewPracticeId)
                .put("key4", BasePracticeReviewFragment.reviewFrom)
                .put("key5", choice)
        )
    }
}
