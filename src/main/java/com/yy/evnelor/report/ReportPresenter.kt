/*
 * Presenter that sends a stats event for the report window, built from the given label and a
 * one-based position.
 */
package com.yy.evnelor.report

import app.mvp.MvpPresenter
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

class ReportPresenter : MvpPresenter<IReportView>(),
    IReportPresenter {
    override fun wellatoUpload(position: Int, label: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10012")
                .label(label)
                .put("key1", "${position + 1}")
        )
    }
}
