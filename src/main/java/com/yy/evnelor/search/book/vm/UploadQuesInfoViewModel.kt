/*
 * Holds the question-report submit state. It starts at IdleState, so the first observer gets a
 * value at once.
 */
package com.yy.evnelor.search.book.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import report.ques.state.ReportSubmitState

class UploadQuesInfoViewModel : ViewModel() {

    val uiState = MutableLiveData<ReportSubmitState>()

    init {
        uiState.value = ReportSubmitState.IdleState
    }

}
