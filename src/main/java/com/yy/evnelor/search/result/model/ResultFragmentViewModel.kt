/*
 * Holds result-screen state: observable LiveData values, a VoteState map keyed by Int and a
 * history id list.
 */
package com.yy.evnelor.search.result.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.search.result.items.stats.VoteState

class ResultFragmentViewModel : ViewModel() {
    val keyword = MutableLiveData<String>()
    val subjectName = MutableLiveData<String>()
    val selectedTab = MutableLiveData<Int>(0)
    /**
     * Unlike the LiveData fields, this map and historyIds change without notifying observers.
     */
    val solutionMap = mutableMapOf<Int, VoteState>()
    val historyIds = ArrayList<String>()
    val retention = MutableLiveData<String>()
    val historyIdLiveData = MutableLiveData<String?>()
}
