/*
 * Keeps a running history count in LiveData and sends it as statistics events. addCount
 * accumulates into countLiveData; observeCountOnce reports the first non-null value and then
 * detaches; reportIfEnabled sends a given count with source and pageName unless statDisabled is
 * set.
 */
package com.yy.evnelor.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

class HistoryStatisticViewModel : ViewModel() {
    var statDisabled = false
    var countLiveData = MutableLiveData<Int>()
    var source: String = "profile"
    val pageName: String = "history"
    fun reportIfEnabled(count: Int) {
        if (statDisabled.not()) {
            reportCount(count)
        }
    }

    fun addCount(n: Int) {
        // An unset or cleared value counts as zero, so adding 3 to an empty holder stores 3;
        // LiveData requires this setter to run on the main thread.
        var old = countLiveData.value ?: 0
        countLiveData.value = old + n
    }

    fun observeCountOnce(fragment: Fragment) {
        countLiveData.observe(fragment.viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(count: Int?) {
                if (count != null) {
                    EventReporter.report(
                        EventBuilder.create()
                            .eventId("10010")
                            .label("0001")
                            .put("key2", count.toString())
                    )
                    // The observer removes itself only after a non-null value, so a null set by
                    // clearCount leaves it waiting.
                    countLiveData.removeObserver(this)
                }
            }
        })
    }

    fun reportCount(count: Int) {

        /**
         * GID：10011
         * KEY3：网络请求的记录数量。
         */
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0023")
                .put("key1", source)
                .put("key2", pageName)
                .put("key3", count.toString())
        )
    }

    fun clearCount() {
        // The next addCount then starts again from zero.
        countLiveData.value = null
    }

}
