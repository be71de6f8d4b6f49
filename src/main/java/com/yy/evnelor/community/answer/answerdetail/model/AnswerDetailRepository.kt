/*
 * Loads an answer, its question and a paged list of its comments, and publishes them through two
 * LiveData streams: one for the answer-and-question detail and one for the comment list state.
 * requestFromPush fetches the detail and the first comment page in parallel. loadAnswerDetail
 * fetches later comment pages by callback. Both paths feed comments into handleResult, which
 * builds the list of render items. The shared orderTime field is the paging cursor, and renderItem
 * is the answer pinned at the top of each refreshed list.
 */
package com.yy.evnelor.community.answer.answerdetail.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.evnelor.text.RuntimeContext
import app.answer.detail.model.AnswerDetailsState
import app.answer.detail.render.AnswerDetailsRenderItem
import app.answer.detail.render.AnswerRenderItem
import app.answer.detail.render.NoAnswerRenderItem
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.util.log.Logger
import com.google.gson.Gson
import com.yy.evnelor.R
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tv.athena.http.api.IResponse

class AnswerDetailRepository {
    private val answerListLiveData = MutableLiveData<AnswerDetailsState>()
    val listLiveData: LiveData<AnswerDetailsState> = answerListLiveData
    private val detailLiveData = MutableLiveData<KoBean<AnswerWithQuestionBean>>()
    val detailResultLiveData: LiveData<KoBean<AnswerWithQuestionBean>> = detailLiveData
    /**
     * Set from the detail response in requestFromPush; handleResult inserts it at index 0 whenever
     * a page is loaded with orderTime at 0.
     */
    private var renderItem: AnswerRenderItem? = null
    /**
     * Paging cursor sent as "orderTime": 0 asks for the first page, and afterwards it holds the
     * createTime of the last comment received.
     */
    private var orderTime = 0L

    companion object {
        var TAG = "AnswerDetailRepository"
    }

    fun setAnswerRenderItem(answerRenderItem: AnswerRenderItem) {
        renderItem = answerRenderItem
    }

    /**
     * Both requests run concurrently on IO inside supervisorScope. If either fails, is missing or
     * is non-200, detailLiveData receives a code -1 bean holding an empty AnswerWithQuestionBean.
     */
    suspend fun requestFromPush(answerId: Long) {
        val questionAnsRequestJson = JSONObject()
        questionAnsRequestJson.put("logId", MicrosClock.instance.currentMicros())
        questionAnsRequestJson.put("answerId", answerId)
        val requestJson = JSONObject()
        requestJson.put("logId", MicrosClock.instance.currentMicros())
        requestJson.put("answerId", answerId)
        // Sends whatever cursor is current; unlike loadAnswerDetail, this method never resets it.
        requestJson.put("orderTime", orderTime)
        requestJson.put("pageSize", 10)
        supervisorScope {
            val qaAnsDef: Deferred<IResponse<String>?> =
                async(Dispatchers.IO) { KoHttp.postSync(ApiEndpoints.instance.answerAndQuesDetailsUrl, questionAnsRequestJson) }
            val detailDef: Deferred<IResponse<String>?> =
                async(Dispatchers.IO) { KoHttp.postSync(ApiEndpoints.instance.commentInfosUrl, requestJson) }
            var response: IResponse<String>? = null
            var qaResponse: IResponse<String>? = null
            try {
                qaResponse = qaAnsDef.await()
                response = detailDef.await()
            } catch (e: Exception) {
                Logger.error(TAG, e) { "answer detail load error ${e.message}" }
                qaResponse = null
                response = null
            }
            if (qaResponse == null || response == null) {
                detailLiveData.postValue(KoBean("", -1, "", AnswerWithQuestionBean(null, null)))
                return@supervisorScope
            }
            if (qaResponse.statusCode != 200 || response.statusCode != 200) {
                detailLiveData.postValue(KoBean("", -1, "", AnswerWithQuestionBean(null, null)))
                return@supervisorScope
            }
            val qaStr = qaResponse.result as String?
            val qaJson = JSONObject(qaStr)
            val detailStr = response.result as String?
            val detailJson = JSONObject(detailStr)
            val qaCode = qaJson.optInt("code")
            val detailCode = detailJson.optInt("code")
            // todo 消息过期 code 是什么
            if (qaCode < 0 || detailCode < 0) {
                detailLiveData.postValue(KoBean("", -1, "", AnswerWithQuestionBean(null, null)))
                return@supervisorScope
            }
            when (qaCode) {
                0 -> {
                    val qaResult = qaJson.optString("result")
                    val withQuestionBean = Gson().fromJson(qaResult, AnswerWithQuestionBean::class.java)
                    detailLiveData.postValue(KoBean("", 0, "", withQuestionBean))
                    // The render item is stored before handleResult runs below, so the refreshed
                    // list can pin it at the top.
                    withQuestionBean.answer?.let {
                        setAnswerRenderItem(AnswerRenderItem(it))
                    }
                    // handleResult writes LiveData with setValue, which must run on the main
                    // thread, so it is switched there.
                    withContext(Dispatchers.Main) {
                        // 评论列表
                        val result = detailJson.optString("result")
                        val detailBean: AnswerDetailsBean? = Gson().fromJson(result, AnswerDetailsBean::class.java)
                        handleResult(detailBean, 0, "")
                    }
                }
                // 1101 passes the server's "msg" through with code 1101, so observers can tell
                // this case apart from generic failure.
                1101 -> {
                    val msg = qaJson.optString("msg")
                    detailLiveData.postValue(KoBean("", 1101, msg, AnswerWithQuestionBean(null, null)))
                }
                else -> {
                    // todo 还有其他类型吗
                    detailLiveData.postValue(KoBean("", -1, "", AnswerWithQuestionBean(null, null)))
                }
            }
        }
    }

    /**
     * With reset true the cursor returns to 0, so handleResult clears the list and starts over;
     * otherwise the next page after orderTime is appended.
     */
    fun loadAnswerDetail(reset: Boolean, answerId: Long) {
        if (reset) {
            orderTime = 0L
        }
        val requestJson = JSONObject()
        requestJson.put("logId", MicrosClock.instance.currentMicros())
        requestJson.put("answerId", answerId)
        requestJson.put("orderTime", orderTime)
        requestJson.put("pageSize", 10)
        KoHttp.postKoBean(ApiEndpoints.instance.commentInfosUrl, requestJson, AnswerDetailsBean::class.java, object : ICallBack<KoBean<AnswerDetailsBean>> {
            override fun onSuccess(t: KoBean<AnswerDetailsBean>?) {
                // A null bean, a negative code and a transport failure are all reported as code -1
                // with the no_net string.
                t ?: let {
                    handleResult(null, -1, RuntimeContext.appContext.getString(R.string.no_net))
                    return
                }
                if (t.code < 0) {
                    handleResult(null, -1, RuntimeContext.appContext.getString(R.string.no_net))
                } else
                    handleResult(t.result, t.code, t.msg)
            }

            override fun onFailure(t: Throwable?) {
                    handleResult(null, -1, RuntimeContext.appContext.getString(R.string.no_net))
            }
        })
    }

    /**
     * Mutates one shared AnswerDetailsState in place and reassigns it, so observers are only
     * notified at the two reassignments.
     */
    private fun handleResult(result: AnswerDetailsBean?, code: Int, msg: String?) {
        if (answerListLiveData.value == null) {
            answerListLiveData.value = AnswerDetailsState()
        }
        // code, msg and hasNext are updated before the null check, so they also apply to the empty
        // state.
        answerListLiveData.value?.code = code
        answerListLiveData.value?.msg = msg ?: ""
        // hasNext is false when there is no result.
        answerListLiveData.value?.hasNext = result?.hasNext ?: false
        if (result == null) {
            // A null result only flags showEmpty and records the cursor; the lists already loaded
            // are kept.
            answerListLiveData.value = answerListLiveData.value?.apply {
                showEmpty = true
                time = orderTime
            }
        } else {
            if (orderTime == 0L) {
                //刷新列表
                answerListLiveData.value?.answerList?.clear()
                answerListLiveData.value?.renderItems?.clear()
                // 置顶回答
                renderItem?.let {
                    answerListLiveData.value?.renderItems?.add(0, it)
                }
            }
            val info = result.commentInfos
            // An empty page appends a NoAnswerRenderItem. Because orderTime does not move, a later
            // load asks for the same page again.
            if (info.isNullOrEmpty()) {
                answerListLiveData.value?.showLoading = true
                answerListLiveData.value?.renderItems?.add(NoAnswerRenderItem())
            } else {
                answerListLiveData.value?.showLoading = false
                answerListLiveData.value?.answerList?.addAll(info)
                for ((index, data) in info.withIndex()) {
                    answerListLiveData.value?.renderItems?.add(AnswerDetailsRenderItem(data))
                    // The cursor takes the createTime of the last item in server order, not the
                    // smallest value. For example, a page with createTimes 30, 20 and 10 sets
                    // orderTime to 10.
                    if (index == info.size - 1) {
                        orderTime = data.createTime
                    }
                }
            }
            // Reassigning the same instance triggers observers, since in-place changes to the
            // lists do not.
            answerListLiveData.value = answerListLiveData.value
        }
    }
}
