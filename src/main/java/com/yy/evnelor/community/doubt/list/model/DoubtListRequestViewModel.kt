/*
 * Gives the UI the repository's question-list LiveData and passes list requests through unchanged.
 * deleteQuestion launches on Dispatchers.IO with DoubtListExceptionHandler. The repository posts
 * the actual removal to the main thread, so it happens after deleteQuestion returns, and any
 * exception inside the launched block is only printed.
 */
package com.yy.evnelor.community.doubt.list.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.doubt.list.state.DoubtListState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DoubtListRequestViewModel: ViewModel() {

    private val repository: DoubtListRepository =
        DoubtListRepository()

    val result: LiveData<DoubtListState>
        get() = repository.result

    fun requestDoubtList(
        refresh: Boolean,
        grade: List<String>,
        subject: List<Int>,
        status: Int,
        noAnswer: Boolean
    ) {
        repository.requestDoubtList(
            refresh,
            grade,
            subject,
            status,
            noAnswer
        )
    }

    fun deleteQuestion(quesId: Long) {
        viewModelScope.launch(Dispatchers.IO + DoubtListExceptionHandler()) {
            repository.removeQuestion(quesId)
        }
    }
}
