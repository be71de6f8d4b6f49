/*
 * Top-level helpers that each build one analytics event with EventBuilder and send it through
 * EventReporter. All but logReviewItem share one event id and differ only by label. The item
 * helpers add a question id and a position, and logDetailAction adds an action, a flag and two
 * ids.
 */
package app.mistakes.list.model

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

/**
 * position is sent as its decimal string, so 3 becomes "3"; questionId is passed to put unchanged,
 * null included.
 */
public fun logQuestionItem(questionId: String?, position: Int) {
    EventReporter.report(
        EventBuilder.create()
            .eventId("10012")
            .label("0001")
            .put("key1", questionId)
            .put("key2", position.toString())
    )
}

/**
 * Same keys as logQuestionItem, sent under a different event id.
 */
public fun logReviewItem(questionId: String?, position: Int) {
    EventReporter.report(
        EventBuilder.create()
            .eventId("10020")
            .label("0001")
            .put("key1", questionId)
            .put("key2", position.toString())
    )
}


public fun logPageEnter() {
    EventReporter.report(
        EventBuilder.create()
            .eventId("10012")
            .label("0015")
    )
}


public fun logRetry() {
    EventReporter.report(
        EventBuilder.create()
            .eventId("10012")
            .label("0006")
    )
}

public fun logPageView() {
    EventReporter.report(
        EventBuilder.create()
            .eventId("10012")
            .label("0003")
    )
}

public fun logBack() {
    EventReporter.report(
        EventBuilder.create()
            .eventId("10012")
            .label("0002")
    )
}

/**
 * hasCorrectResult is sent as the string "1" or "0". The two ids go under key6 and key7, and all
 * four values share the one event.
 */
public fun logDetailAction(
    action: String?,
    hasCorrectResult: Boolean,
    detailId: String?,
    resultId: String?
) {
    EventReporter.report(
        EventBuilder.create()
            .eventId("10012")
            .label("0005").put("key3", action).put("key4", if (hasCorrectResult) "1" else "0").put("key6", detailId).put("key7", resultId)
    )
}
