/*
 * Reports two page events under event id 10007, told apart by labels 0008 and 0009, each carrying
 * pageType as key1 and pageFrom as key2.
 */
package com.yy.evnelor.example

import com.yy.evnelor.example.view.IExampleFragment

import app.mvp.MvpPresenter

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

class ExampleFragmentPresenter : MvpPresenter<IExampleFragment>() {
    fun reportPageEvent0008(pageFrom: String?, pageType: String) {
        // pageFrom may be null and is passed to put unchanged.
        EventReporter.report(
            EventBuilder.create().eventId("10007").label("0008").put("key1", pageType)
                .put("key2", pageFrom)
        )
    }

    fun reportPageEvent0009(pageFrom: String?, pageType: String) {
        EventReporter.report(
            EventBuilder.create().eventId("10007").label("0009").put("key1", pageType)
                .put("key2", pageFrom)
        )

    }
}
