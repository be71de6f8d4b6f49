/*
 * Fetches the mock exam's questions and submits its answers over KoHttp, reporting each outcome
 * through read-only LiveData instead of return values. requestAllQuest parses the question
 * response off the main thread and posts either the parsed data or an error object with code -1000
 * to quesData. submitMock writes the server's BaseBean, or a -1000 error bean, to baseBean.
 */
package com.yy.evnelor.practice.mock.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.evnelor.text.RuntimeContext
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.util2.ResourceUtils
import com.google.gson.Gson
import com.yy.evnelor.R
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.search.result.model.QAItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class MockModeRepository {
    private val mutableQuesData = MutableLiveData<MockQuesData>()
    val quesData: LiveData<MockQuesData> = mutableQuesData
    private val mutableBaseBean = MutableLiveData<BaseBean>()
    val baseBean: LiveData<BaseBean> = mutableBaseBean

    fun requestAllQuest() {
        val params = JSONObject()
        // logId carries the current time in microseconds from MicrosClock.
        params.put("logId", MicrosClock.instance.currentMicros())
        val url = ApiEndpoints.instance.getQuesForMockUrl()
        KoHttp.postString(url, params, object : ICallBack<String> {
            override fun onSuccess(response: String?) {
                // Parsing runs in a GlobalScope coroutine, so results are delivered with
                // postValue; any exception thrown while parsing, such as from malformed JSON,
                // lands in this handler and is reported as the -1000 network error.
                GlobalScope.launch(CoroutineExceptionHandler { _, error ->
                    val context = RuntimeContext.appContext
                    val errorString = context.getString(R.string.net_error_tip)
                    mutableQuesData.postValue(MockQuesData(-1000, errorString, null))
                }) {
                    val gson = Gson()
                    val quesResult = gson.fromJson(response, MockQuesData::class.java)
                    if (quesResult.code == 0) {
                        val resultData = quesResult.result
                        // A response only counts as usable when it has a current question and a
                        // non-empty brief list; anything else, like a nonzero code, posts the same
                        // error.
                        if (resultData != null && resultData.curQues != null && resultData.quesBriefInfoList?.isNotEmpty() == true) {
                            // The response is parsed a second time, and its curQues is replaced by
                            // the result of QAItem.parseQAItem run on the raw result.curQues JSON;
                            // if that returns null, the Gson-built curQues stays.
                            val freshResult = gson.fromJson(response, MockQuesData::class.java)
                            val question = JSONObject(response).optJSONObject("result")
                                .optJSONObject("curQues")
                            val item = QAItem.parseQAItem(question)
                            if (item != null) {
                                freshResult.result?.curQues = item
                            }
                            mutableQuesData.postValue(freshResult)
                        } else {
                            val context = RuntimeContext.appContext
                            val errorString = context.getString(R.string.net_error_tip)
                            mutableQuesData.postValue(MockQuesData(-1000, errorString, null))
                        }
                    } else {
                        val context = RuntimeContext.appContext
                        val errorString = context.getString(R.string.net_error_tip)
                        mutableQuesData.postValue(MockQuesData(-1000, errorString, null))
                    }
                }
            }

            override fun onFailure(error: Throwable?) {
                // Transport failures set the value to null instead of the -1000 error object, so
                // observers of quesData must handle null.
                mutableQuesData.value = null
            }
        })
    }

    fun submitMock(mockSubmitData: MockSubmitData) {
        var submitUrl = ApiEndpoints.instance.getSubmitQuestionUrl()
        val json = Gson().toJson(mockSubmitData)
        KoHttp.postBaseBean(submitUrl, json, object : ICallBack<BaseBean> {
            override fun onSuccess(data: BaseBean?) {
                // A null body is treated the same as a failure.
                if (data != null) {
                    mutableBaseBean.value = data
                } else {
                    val errorBean = BaseBean()
                    errorBean.code = -1000
                    errorBean.msg = ResourceUtils.getString(R.string.net_error_tip)
                    mutableBaseBean.value = errorBean
                }
            }

            override fun onFailure(error: Throwable?) {
                val errorBean = BaseBean()
                errorBean.code = -1000
                errorBean.msg = ResourceUtils.getString(R.string.net_error_tip)
                mutableBaseBean.value = errorBean
            }
        })
    }
}
