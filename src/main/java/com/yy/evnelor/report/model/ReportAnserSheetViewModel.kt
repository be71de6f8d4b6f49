/*
 * Shares a question id between observers: setQuestId posts it from any thread, and getQuestId
 * exposes it read-only.
 */
package com.yy.evnelor.report.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ReportAnserSheetViewModel : ViewModel() {

    val questIdLiveData = MutableLiveData<String>()

    fun setQuestId(questId: String) {
        questIdLiveData.postValue(questId)
    }

    fun getQuestId(): LiveData<String> = questIdLiveData

}
