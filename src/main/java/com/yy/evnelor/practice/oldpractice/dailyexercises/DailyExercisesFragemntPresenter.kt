package com.yy.evnelor.practice.oldpractice.dailyexercises

import app.mvp.MvpPresenter
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

/**
 * Both events share event id 10018, are told apart by label, and send the source as key1.
 */
class DailyExercisesFragemntPresenter():MvpPresenter<IDailyExercisesView>(),IDailyExercisesPresenter {
    override fun wellatoUpload_0001(source: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10018")
                .label("0001")
                .put("key1", source)
        )
    }

    override fun wellatoUpload_0002(source: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10018")
                .label("0002")
                .put("key1", source)
        )
    }

}
