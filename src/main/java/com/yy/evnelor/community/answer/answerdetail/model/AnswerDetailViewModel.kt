/*
 * Exposes answer-detail LiveData from a repository it owns and forwards load, push and set
 * requests to it. Only the push request runs on an IO coroutine tied to this ViewModel's lifetime.
 * The other calls reach the repository on the caller's thread.
 */
package com.yy.evnelor.community.answer.answerdetail.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.answer.detail.render.AnswerRenderItem
import com.yy.evnelor.community.doubt.model.AnswerBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnswerDetailViewModel : ViewModel() {
    private val repository = AnswerDetailRepository()

    fun getAnswerDetail() = repository.listLiveData

    fun updateAnswer(isRefresh: Boolean, answerId: Long) {
        repository.loadAnswerDetail(isRefresh, answerId)
    }

    fun requestFromPush(answerId: Long) {
        viewModelScope.launch(Dispatchers.IO) {

            repository.requestFromPush(answerId)
        }
    }

    fun getAnswerWithQuestion() = repository.detailResultLiveData

    fun setAnswer(bean: AnswerBean?) {
        // A null bean is ignored, and the repository's current item stays as it was.
        if (bean != null) {
            repository.setAnswerRenderItem(AnswerRenderItem(bean))
        }
    }
}
