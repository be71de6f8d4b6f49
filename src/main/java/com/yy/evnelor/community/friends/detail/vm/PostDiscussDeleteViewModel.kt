/*
 * Sends reply deletions to deleteReplyUrl, using replyType 1 for a discussion and 2 for a comment,
 * and publishes each outcome on its own LiveData. Before each request the id being deleted is
 * stored in discussId or commentId, so an observer can pair a result with that id. A failed
 * request arrives as a BaseBean whose code is -1.
 */
package com.yy.evnelor.community.friends.detail.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

/**
 *@describe 发现-话题删除
 */
class PostDiscussDeleteViewModel : ViewModel() {

    private val discussResult = MutableLiveData<BaseBean>()
    val discussResultLiveData: LiveData<BaseBean> = discussResult
    val discussIdLiveData = MutableLiveData<Long>()
    var discussId = 0L
        private set

    private val commentResult = MutableLiveData<BaseBean>()
    val commentResultLiveData: MutableLiveData<BaseBean> = commentResult
    val commentIdLiveData = MutableLiveData<Long>()
    var commentId = 0L
        private set

    fun deleteDiscuss(replyId: Long) {
        discussId = replyId
        val jsonObj = JSONObject()
        jsonObj.put("logId", MicrosClock.instance.currentMicros())
        jsonObj.put("replyId", replyId)
        jsonObj.put("replyType", 1)
        KoHttp.postBaseBean(ApiEndpoints.instance.deleteReplyUrl, jsonObj, object : ICallBack<BaseBean> {
            override fun onSuccess(bean: BaseBean?) {
                // postValue hands the bean to the main thread, so this callback may run on any
                // thread; if several results post before the main thread runs, observers see only
                // the last.
                discussResult.postValue(bean)
            }

            override fun onFailure(e: Throwable?) {

                discussResult.postValue(BaseBean().also {
                    it.code = -1
                })
            }

        })
    }

    /**
     * Same flow as deleteDiscuss except for replyType 2 and the commentId and commentResult pair
     * it writes.
     */
    fun deleteComment(replyId: Long) {
        commentId = replyId
        val jsonObj = JSONObject()
        jsonObj.put("logId", MicrosClock.instance.currentMicros())
        jsonObj.put("replyId", replyId)
        jsonObj.put("replyType", 2)
        KoHttp.postBaseBean(ApiEndpoints.instance.deleteReplyUrl, jsonObj, object : ICallBack<BaseBean> {
            override fun onSuccess(bean: BaseBean?) {
                commentResult.postValue(bean)
            }

            override fun onFailure(e: Throwable?) {
                commentResult.postValue(BaseBean().also {
                    it.code = -1
                })
            }

        })
    }

}
