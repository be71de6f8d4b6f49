/*
 * Deletes a question by posting its id and a microsecond logId to the delete endpoint. The
 * server's BaseBean, or a BaseBean with code -1 on failure, is published through deleteResult. The
 * requested id is kept in questionId so it can be read once the result arrives. logDeleteReport is
 * independent of the request and only sends an analytics event.
 */
package com.yy.evnelor.community.doubt.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

import org.json.JSONObject

/**
 * @desc 删除题目 ViewModel
 */
class QuestionDeleteViewModel : ViewModel() {

    private val deleteResultData = MutableLiveData<BaseBean>()
    val deleteResult: LiveData<BaseBean> = deleteResultData

    /**
     * This holds the id from the latest deleteQuestion call, and a second call overwrites it
     * before the first result arrives.
     */
    var questionId: Long = 0
        private set
    val questionIdLiveData: MutableLiveData<Long> = MutableLiveData()

    /**
     * 删除题目
     */
    fun deleteQuestion(questionId: Long) {
        this.questionId = questionId
        val body = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("questionId", questionId)
        }
        val doubtUrl: String = ApiEndpoints.instance.getDeleteQuestionUrl()
        KoHttp.postBaseBean(doubtUrl, body, object : ICallBack<BaseBean> {
            override fun onSuccess(bean: BaseBean?) {
                // A null bean from the callback is posted unchanged, so deleteResult observers
                // must handle null as well as code -1.
                deleteResultData.postValue(bean)
            }

            override fun onFailure(e: Throwable?) {
                deleteResultData.postValue(BaseBean().apply {
                    code = -1
                })
            }
        })
    }

    /**
     * 上报问题
     *
     * @param questionId 题目id
     * @param desc       上报内容
     */
    fun logDeleteReport(questionId: Long, desc: String) {
        // Module and event ids are fixed. The question id is sent as a string under key1.
        EventReporter.report(EventBuilder.create()
                .eventId("10024") // 模块
                .label("0018") // 事件
                .put("key1", questionId.toString()) // 题目id
                .put("key4", desc)) // 上报内容
    }

}
