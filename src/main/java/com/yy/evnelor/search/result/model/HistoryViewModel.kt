/*
 * A ViewModel that forwards load requests to its own repository and exposes that repository's
 * LiveData, so the result stays tied to the ViewModel's lifetime.
 */
package com.yy.evnelor.search.result.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * @className: com.yy.evnelor.search.result.model.HistoryViewModel
 * @packageName: com.yy.evnelor.search.result.model
 **/
class HistoryViewModel : ViewModel() {
    private val repository: HistoryRepository = HistoryRepository()
    //历史数据接接口
    fun loadHistory(historyId: String?) { repository.loadHistory(historyId) }
    val resultLiveData: MutableLiveData<OCRResult>
        get() = repository.resultObservable
}
