/*
 * Holds the book report's submit UI state: one flag for each of three submit states, plus the
 * state currently shown.
 */
package com.yy.evnelor.search.book.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import report.ques.state.ReportSubmitState

class BookSubmitStatusViewModel : ViewModel() {

    /**
     * Every flag starts as false; editing this map in place does not notify observers until value
     * is set again.
     */
    val submitStatusMap = MutableLiveData<MutableMap<ReportSubmitState, Boolean>>().apply {
        value = mutableMapOf(
                ReportSubmitState.IdleState to false,
                ReportSubmitState.AgreedState to false,
                ReportSubmitState.SubmittingState to false
        )
    }

    /**
     * This has no initial value, so it reads null until a state is posted.
     */
    val currentSubmitStatus = MutableLiveData<ReportSubmitState>()
}
