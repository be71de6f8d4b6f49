/*
 * Shares a Boolean result through LiveData and reports a tracking event that records the previous
 * page and a report title.
 */
package com.yy.evnelor.community.doubt.my.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

class MyDoubtsViewModel : ViewModel() {

    val resultLiveData = MutableLiveData<Boolean>()

    /*-------埋点相关------*/
    // 上个页面
    var source: String = "profile"

    // 举报类型
    fun reportEvent(reportTitle: String) {
        // Sends the source and reportTitle as event parameters.
        EventReporter.report(
                EventBuilder.create()
                        .eventId("10011").label("0024")
                        .put("key1", source)
                        .put("key2", reportTitle)
        )
    }

}
