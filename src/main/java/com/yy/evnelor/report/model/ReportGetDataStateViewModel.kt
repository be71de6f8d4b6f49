/*
 * Records whether report data loaded; setDataState assigns the value directly, so it must run on
 * the main thread.
 */
package com.yy.evnelor.report.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ReportGetDataStateViewModel : ViewModel() {

    private val dataState = MutableLiveData<Boolean>()

    fun getDataState() = dataState

    fun setDataState(state: Boolean) {
        dataState.value = state
    }
}
