/*
 * Wraps two practice network calls and turns raw responses into caller callbacks. fetchQuestions
 * posts a request for the recommended question list and delivers a QuestionResultData;
 * submitAllAnswers posts all answers as JSON and delivers the server message. In both, onError
 * receives true when a reply arrived but was unusable, and false when the request itself failed.
 */
package practice.personalize.api

import com.google.gson.Gson
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.practice.personalize.RespAllQues
import com.yy.evnelor.practice.personalize.SubmitAllAnswerData
import com.yy.evnelor.search.result.model.QAItem

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import evnelor.http.gson.KoBeanParser

import java.io.StringReader

import org.json.JSONObject

class PracticeApi {
    fun fetchQuestions(
        practiceId: String, schoolId: String?, grade: Int?,
        onSucc: (QuestionResultData) -> Unit, onError: (error: Boolean) -> Unit
    ) {

        // A missing grade is sent as 10 and a missing schoolId as an empty string, so the request
        // always carries both fields.
        val jsonObj = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("practiceId", practiceId)
            put("grade", grade ?: 10)
            put("schoolId", schoolId ?: "")
        }

        KoHttp.postString(ApiEndpoints.instance.recommendQuesListUrl, jsonObj, QuesListCallback(onSucc, onError))
    }

    fun submitAllAnswers(
        submitAllAnswerData: SubmitAllAnswerData,
        onSucc: (msg: String) -> Unit,
        onError: (error: Boolean) -> Unit
    ) {
        val url = ApiEndpoints.instance.submitPracticeBookUrl
        val data = Gson().toJson(submitAllAnswerData)
        KoHttp.postBaseBean(url, data, SubmitAnswerCallback(onSucc, onError))
    }

    private class QuesListCallback(
        val onSucc: (QuestionResultData) -> Unit, val onError: (error: Boolean) -> Unit

    ) : ICallBack<String> {
        override fun onSuccess(response: String?) {
            if (response == null) {
                onError(true)
                return
            }
            // Parsed with QAItem's Gson so that question items use that model's deserialization; a
            // bean or result that comes back null leaves resData null, which is reported as
            // onError(true).
            val koBean: KoBean<RespAllQues>? =
                KoBeanParser.parseKoBeanWith(
                    QAItem.getGson(), StringReader(response), RespAllQues::class.java
                )
            val resData: QuestionResultData? = koBean?.result?.let {
                QuestionResultData(
                    practiceId = it.practiceId,
                    quesInfoList = it.questions
                )
            }
            resData?.let(onSucc) ?: onError(true)
        }

        override fun onFailure(e: Throwable?) {
            onError(false)
        }
    }

    private class SubmitAnswerCallback(
        val onSucc: (msg: String) -> Unit, val onError: (error: Boolean) -> Unit
    ) : ICallBack<BaseBean> {
        override fun onSuccess(koBean: BaseBean?) {
            // Only code 0 counts as success; a null bean or any other code, such as 1, goes to
            // onError(true).
            if (koBean?.code == 0) {
                onSucc(koBean.msg)
            } else {
                onError(true)
            }
        }

        override fun onFailure(e: Throwable?) {
            onError(false)
        }
    }
}
