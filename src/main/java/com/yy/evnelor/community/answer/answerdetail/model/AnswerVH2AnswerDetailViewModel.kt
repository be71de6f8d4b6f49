/*
 * Holds one AnswerBean and one DoubtItemInfo in LiveData. Callers write them through the setters,
 * and observers get read-only LiveData views. The setters assign value directly, so they must be
 * called on the main thread.
 */
package com.yy.evnelor.community.answer.answerdetail.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo
import com.yy.evnelor.community.doubt.model.AnswerBean

class AnswerVH2AnswerDetailViewModel : ViewModel() {
    private val answerData = MutableLiveData<AnswerBean>()
    fun getAnswer(): LiveData<AnswerBean> {
        return answerData
    }

    private val doubtData = MutableLiveData<DoubtItemInfo>()
    fun getDoubtItem(): LiveData<DoubtItemInfo> {
        return doubtData
    }

    fun setAnswer(answerBean: AnswerBean) {
        answerData.value = answerBean
    }

    fun setDoubtItem(doubtItemInfo: DoubtItemInfo) {
        doubtData.value = doubtItemInfo
    }


}
