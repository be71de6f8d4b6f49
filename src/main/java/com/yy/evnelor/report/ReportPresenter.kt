package com.yy.evnelor.report

import app.mvp.MvpPresenter
import wellato.stat.EventBuilder
import wellato.stat.EventReporter

class ReportPresenter : MvpPresenter<IReportView>(),
    IReportPresenter {
    override fun wellatoUpload(position: Int, label: String) {
        // key1 carries a one-based position, so index 0 is sent as "1".
        EventReporter.report(
            EventBuilder.builder()
                .setEventId("10012")
                .setLabel(label)
                .addParam("key1", "${position + 1}")
        )
    }
}
