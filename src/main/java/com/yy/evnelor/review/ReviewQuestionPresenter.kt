package com.yy.evnelor.review

import app.mvp.MvpPresenter
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

class ReviewQuestionPresenter : MvpPresenter<IReviewQuestionView>(), IReviewQuestionPresenter {

    override fun wellatoUpload(
        source: Int,
        result: String,
        practiceId: String,
        questionId: String?,
        isScroll: String
    ) {
        // Values go into fixed keys, not in argument order: result is key1, isScroll key2, questionId
        // key3, practiceId key4, source key5.
        EventReporter.report(
            EventBuilder.create()
                .eventId("10012")
                .label("0013")
                .put("key1", result)
                .put("key4", practiceId)
                .put("key3", questionId)
                .put("key5", source.toString())
                .put("key2", isScroll)
        )
    }

}
