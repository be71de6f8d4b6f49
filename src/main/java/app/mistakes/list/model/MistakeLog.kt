package app.mistakes.list.model

import app.client.infra.stats.report.EventBuilder
import app.client.infra.stats.report.EventReporter

public fun logQuestionItem(questionId: String?, position: Int) {
    EventReporter.report(
        EventBuilder.obtain()
            .pageId("10012")
            .eventId("0001")
            .put("key1", questionId)
            .put("key2", position.toString())
    )
}

public fun logReviewItem(questionId: String?, position: Int) {
    EventReporter.report(
        EventBuilder.obtain()
            .pageId("10020")
            .eventId("0001")
            .put("key1", questionId)
            .put("key2", position.toString())
    )
}


public fun logPageEnter() {
    EventReporter.report(
        EventBuilder.obtain()
            .pageId("10012")
            .eventId("0015")
    )
}


public fun logRetry() {
    EventReporter.report(
        EventBuilder.obtain()
            .pageId("10012")
            .eventId("0006")
    )
}

public fun logPageView() {
    EventReporter.report(
        EventBuilder.obtain()
            .pageId("10012")
            .eventId("0003")
    )
}

public fun logBack() {
    EventReporter.report(
        EventBuilder.obtain()
            .pageId("10012")
            .eventId("0002")
    )
}

public fun logDetailAction(
    action: String?,
    hasCorrectResult: Boolean,
    detailId: String?,
    resultId: String?
) {
    EventReporter.report(
        EventBuilder.obtain()
            .pageId("10012")
            .eventId("0005").put("key3", action).put("key4", if (hasCorrectResult) "1" else "0").put("key6", detailId).put("key7", resultId)
    )
}
