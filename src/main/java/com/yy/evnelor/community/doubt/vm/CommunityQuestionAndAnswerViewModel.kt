/*
 * Loads a community question together with the first page of its answers, and reports view events.
 * The result is given to observers as one CommunityQuestionAndAnswerBean. requestQuestionAndAnswer
 * sends both POST requests at the same time on the IO dispatcher inside viewModelScope and waits
 * for both. It then posts one bean whose code comes from the question response. Every failure path
 * posts the same failure bean (-1, "", null, null). reportViewEvent only logs the server reply and
 * never touches the LiveData.
 */
package com.yy.evnelor.community.doubt.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.evnelor.text.util.log.Logger
import com.google.gson.Gson
import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo
import com.yy.evnelor.community.doubt.model.AnswerResult
import com.yy.evnelor.community.doubt.model.CommunityQuestionAndAnswerBean
import com.yy.evnelor.http.KoHttp
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

/**
 * Work is cancelled with viewModelScope when the ViewModel is cleared, so a late response is
 * dropped rather than posted.
 */
class CommunityQuestionAndAnswerViewModel : ViewModel() {
    /**
     * This is written only through postValue, because every write happens on an IO worker thread
     * or in the exception handler, not on the main thread.
     */
    private val resultLiveData = MutableLiveData<CommunityQuestionAndAnswerBean>()
    private val logTag = "questionAndAnswer"


    /**
     * Exposes the data as read-only LiveData, so observers cannot push values into it.
     */
    fun getResultLiveData(): LiveData<CommunityQuestionAndAnswerBean> {
        return resultLiveData
    }


    /**
     * The request is fire-and-forget: the caller gets no result, and errors are only logged by the
     * handler.
     */
    fun reportViewEvent(sourceId: Long, type: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("sourceId", sourceId)
        jsonObject.put("type", type)
        // logId is the current clock reading in microseconds, taken when the request is built.
        jsonObject.put("logId", MicrosClock.instance.currentMicros())

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Logger.error(logTag, throwable) {
                "report viewCount error ${throwable.message}"
            }
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // The async is awaited right away, so this request runs one step at a time within the
            // launched coroutine.
            val asyncResult = async {
                KoHttp.postSync(ApiEndpoints.instance.getReportViewEventAltUrl(), jsonObject)
            }
            val reportViewEventResult = asyncResult.await()
            val reportViewEventResponse = JSONObject(reportViewEventResult?.result)
            Logger.info("viewport") {
                "  " + jsonObject + "    " + reportViewEventResponse + " "
            }
        }
    }


    /**
     * The answer page starts at orderTime 0 and holds up to 10 items. Each call posts exactly one
     * bean, unless the scope is cancelled first.
     */
    fun requestQuestionAndAnswer(quesId: Long) {
        val quesParam = JSONObject()
        quesParam.put("quesId", quesId)
        quesParam.put("logId", MicrosClock.instance.currentMicros())

        val ansParam = JSONObject()
        ansParam.put("quesId", quesId)
        // Each parameter object reads the clock on its own, so the two logIds can differ.
        ansParam.put("logId", MicrosClock.instance.currentMicros())
        ansParam.put("orderTime", 0L)
        ansParam.put("pageSize", 10)

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Logger.error(logTag, throwable) {
                "load question and answer error  ${throwable.message}"
            }
            // An exception in either async child cancels the parent launch and ends here. That
            // includes a network failure or a Gson parse error. It posts the same failure bean as
            // the explicit checks below.
            resultLiveData.postValue(CommunityQuestionAndAnswerBean(-1, "", null, null))
        }

        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Both children inherit Dispatchers.IO and run at the same time. Awaiting both means
            // the total time is set by the slower request.
            val questionJob = async {
                KoHttp.postSync(ApiEndpoints.instance.getQuesInfoUrl(), quesParam)
            }
            val answersJob = async {
                KoHttp.postSync(ApiEndpoints.instance.answerInfosUrl, ansParam)
            }
            val questionResponse = questionJob.await()
            val answersResponse = answersJob.await()
            // 没有结果
            if (questionResponse == null || answersResponse == null) {
                resultLiveData.postValue(CommunityQuestionAndAnswerBean(-1, "", null, null))
                return@launch
            }

            // Both bodies are parsed before the status check, so a malformed body throws into the
            // handler even when the status is not 200.
            val reportQuesResponse = JSONObject(questionResponse.result)
            val reportAnsResponse = JSONObject(answersResponse.result)
            // 请求不成功
            if (questionResponse.statusCode != 200 || answersResponse.statusCode != 200) {
                resultLiveData.postValue(CommunityQuestionAndAnswerBean(-1, "", null, null))
                return@launch
            }
            // 请求成功
            Logger.debug("KoHttp") {
                "communityQuestionFragment questionAndAnswer question: $reportQuesResponse  answer: $reportAnsResponse"
            }
            // optInt returns 0 when "code" is missing, so a body without a code is handled as
            // success.
            val questionCode = reportQuesResponse.optInt("code")
            val answersCode = reportAnsResponse.optInt("code")
            // 请求内部参数错误
            if (questionCode < 0 || answersCode < 0) {
                resultLiveData.postValue(CommunityQuestionAndAnswerBean(-1, "", null, null))
                return@launch
            }
            when (questionCode) {
                0 -> {
                    // On success the message is null, not empty, so observers can tell success
                    // apart from the "" that failures carry.
                    resultLiveData.postValue(CommunityQuestionAndAnswerBean(questionCode,
                            null,
                            Gson().fromJson(reportQuesResponse.optString("result"), DoubtItemInfo::class.java),
                            Gson().fromJson(reportAnsResponse.optString("result"), AnswerResult::class.java)))
                }
                // Codes 1001, 1002 and 1014 keep the server message and still parse both payloads.
                // A missing "result" gives an empty string here.
                1001 -> {
                    resultLiveData.postValue(CommunityQuestionAndAnswerBean(questionCode,
                            reportQuesResponse.optString("msg"),
                            Gson().fromJson(reportQuesResponse.optString("result"), DoubtItemInfo::class.java),
                            Gson().fromJson(reportAnsResponse.optString("result"), AnswerResult::class.java)))

                }
                1002 -> {
                    resultLiveData.postValue(CommunityQuestionAndAnswerBean(questionCode,
                            reportQuesResponse.optString("msg"),
                            Gson().fromJson(reportQuesResponse.optString("result"), DoubtItemInfo::class.java),
                            Gson().fromJson(reportAnsResponse.optString("result"), AnswerResult::class.java)))

                }
                1014 -> {
                    resultLiveData.postValue(CommunityQuestionAndAnswerBean(questionCode,
                            reportQuesResponse.optString("msg"),
                            Gson().fromJson(reportQuesResponse.optString("result"), DoubtItemInfo::class.java),
                            Gson().fromJson(reportAnsResponse.optString("result"), AnswerResult::class.java)))
                }
                // Code 1012 sends only the message. For example, question code 1012 with answers
                // code 0 posts (1012, msg, null, null).
                1012 -> {
                    resultLiveData.postValue(CommunityQuestionAndAnswerBean(questionCode,
                            reportQuesResponse.optString("msg"),
                            null,
                            null))
                }
                else -> {
                    // Any other code of 0 or higher, such as 500, becomes the generic failure
                    // bean, and its server message is dropped.
                    resultLiveData.postValue(CommunityQuestionAndAnswerBean(-1, "", null, null))
                }
            }
        }
    }




}
