/*
 * Forwards question delete requests to a repository and exposes that repository's result LiveData,
 * so observers receive the outcome of each requestDelete. Both members read the open repository
 * property, so a subclass can swap it.
 */
package com.yy.evnelor.mistakes.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mistakes.list.model.MistakeListDeleteItemData
import com.yy.evnelor.mistakes.list.model.MistakeListDeleteRepository

open class MistakeListDeleteViewModel : ViewModel() {

    open val repository = MistakeListDeleteRepository()

    fun deleteQuestion(questionId: String) {
        repository.requestDelete(questionId)
    }

    val deleteLiveData: MutableLiveData<MistakeListDeleteItemData>
        get() = repository.resultLiveData

}
