/*
 * Sends answer-related requests and exposes the answer page result. loadAnswers posts a KoBean to
 * answerResult from the request callback, and it turns every failure into a bean built with -1 and
 * an empty answer list, so observers always receive a non-null bean. satisfyAnswer sends its
 * request without touching any LiveData.
 */
package com.yy.evnelor.community.doubt.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.evnelor.community.doubt.model.AnswerResult
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class CommunityAnswerViewModel : ViewModel() {
    private val mutableAnswerResult = MutableLiveData<KoBean<AnswerResult>>()
    val answerResult: LiveData<KoBean<AnswerResult>>
        get() = mutableAnswerResult

    /**
     * Fire-and-forget: PrintErrorCallBack ignores the response and only prints a failure's stack
     * trace, so callers get no result back.
     */
    fun satisfyAnswer(answerId: Long) {
        val requestJson = JSONObject()
        requestJson.put("logId", MicrosClock.instance.currentMicros())
        requestJson.put("answerId", answerId)
        requestJson.put("satisfy", true)
        KoHttp.postString(ApiEndpoints.instance.satisfyAnswerUrl, requestJson, PrintErrorCallBack())
    }

    /**
     * orderTime and pageSize go to the server unchanged, and pageSize is 10 unless given.
     */
    fun loadAnswers(quesId: Long, orderTime: Long, pageSize: Int = 10) {
        val requestJson = JSONObject()
        requestJson.put("quesId", quesId)
        requestJson.put("logId", MicrosClock.instance.currentMicros())
        requestJson.put("orderTime", orderTime)
        requestJson.put("pageSize", pageSize)
        KoHttp.postKoBean(
            ApiEndpoints.instance.answerInfosUrl,
            requestJson,
            AnswerResult::class.java,
            object :
                ICallBack<KoBean<AnswerResult>> {
                // A null bean and a negative code become the same -1 bean as a network failure,
                // while a code of zero or above is posted as received. postValue hands off to the
                // main thread, and if several posts happen before it runs, only the last reaches
                // observers.
                override fun onSuccess(bean: KoBean<AnswerResult>?) {
                    if (bean == null) {
                        mutableAnswerResult.postValue(KoBean("", -1, "", AnswerResult(answerInfos = ArrayList())))
                    } else if(bean.code < 0) {
                        mutableAnswerResult.postValue(KoBean("", -1, "", AnswerResult(answerInfos = ArrayList())))
                    } else {
                        mutableAnswerResult.postValue(bean)
                    }
                }

                override fun onFailure(ec: Throwable?) {
                    mutableAnswerResult.postValue(KoBean("", -1, "", AnswerResult(answerInfos = ArrayList())))
                }
            })
    }
}
