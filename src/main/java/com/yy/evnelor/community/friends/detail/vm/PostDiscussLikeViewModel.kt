/*
 * Sends a like operation on a reply to praiseReplyUrl. replyId, replyType and operateType go
 * unchanged into the JSON body, together with a logId from MicrosClock.currentMicros(). The
 * response, or a BaseBean with code -1 on failure, is posted to the private likeResult.
 */
package com.yy.evnelor.community.friends.detail.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

/**
 *@describe 发现-话题点赞
 */
class PostDiscussLikeViewModel : ViewModel() {

    private val likeResult = MutableLiveData<BaseBean>()

    fun operateReply(replyId: Long, replyType: Int, operateType: Int) {
        val jsonObj = JSONObject()
        jsonObj.put("logId", MicrosClock.instance.currentMicros())
        jsonObj.put("replyId", replyId)
        jsonObj.put("replyType", replyType)
        jsonObj.put("operateType", operateType)
        KoHttp.postBaseBean(ApiEndpoints.instance.praiseReplyUrl, jsonObj, object : ICallBack<BaseBean> {
            override fun onSuccess(bean: BaseBean?) {
                likeResult.postValue(bean)
            }

            override fun onFailure(e: Throwable?) {
                // Unlike the delete requests, the failure cause is printed here before it is
                // replaced by code -1.
                e?.printStackTrace()
                likeResult.postValue(BaseBean().also {
                    it.code = -1
                })
            }

        })

    }

}
