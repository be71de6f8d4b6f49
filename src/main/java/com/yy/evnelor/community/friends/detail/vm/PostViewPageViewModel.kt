/*
 * Reports one view of a topic's detail page by posting sourceId, type 2 and a logId to
 * reportViewEventUrl.
 */
package com.yy.evnelor.community.friends.detail.vm

import androidx.lifecycle.ViewModel
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

/**
 *@describe 话题-详情页面浏览上报
 */
class PostViewPageViewModel : ViewModel() {

    fun reportPageView(topicId: Long) {
        val jsonObj = JSONObject()
        jsonObj.put("logId", MicrosClock.instance.currentMicros())
        jsonObj.put("sourceId", topicId)
        jsonObj.put("type", 2)
        // The caller gets neither a return value nor a LiveData, so a failed report goes
        // unnoticed.
        KoHttp.postString(ApiEndpoints.instance.reportViewEventUrl, jsonObj, EmptyCallBack())
    }


    /**
     * The report result is ignored.
     */
    class EmptyCallBack : ICallBack<String> {
        override fun onSuccess(response: String?) {

        }

        override fun onFailure(e: Throwable?) {

        }

    }


}
