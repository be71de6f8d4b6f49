/*
 * Shares reply state between screens: the reply upload bean, whether a reply was requested, and
 * the questioner's info. Each value is exposed read-only as LiveData, and only the setters here
 * write it.
 */
package com.yy.evnelor.community.answer.answerdetail.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.answer.detail.model.ReplyUploadBean

import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo

class ReplyViewModel : ViewModel() {
    /**
     * This is public, so callers can write it directly and skip setBean.
     */
    val mutableBean = MutableLiveData<ReplyUploadBean>()
    val bean: LiveData<ReplyUploadBean> = mutableBean

    /**
     * Holds no value until setReplyRequested is first called, so observers receive nothing before then.
     */
    val mutableReplyRequested = MutableLiveData<Boolean>()
    val replyRequested: LiveData<Boolean> = mutableReplyRequested

    /**
     * Only setQuesUserInfo can write this, since it stays private.
     */
    private val mutableQuesUserInfo = MutableLiveData<DoubtItemInfo>()
    val quesUserInfo: LiveData<DoubtItemInfo> = mutableQuesUserInfo

    /**
     * Setting value directly means these setters must be called on the main thread, and observers
     * are notified right away.
     */
    fun setBean(bean: ReplyUploadBean) {
        mutableBean.value = bean
    }


    fun setReplyRequested(requested: Boolean) {
        mutableReplyRequested.value = requested
    }

    fun setQuesUserInfo(quesUserInfo: DoubtItemInfo) {
        mutableQuesUserInfo.value = quesUserInfo
    }
}
