/*
 * Loads pass-mode practice questions and reports progress over one endpoint, publishing each
 * parsed reply as LiveData. Fetching a section, submitting an answer and finishing a practice all
 * go through postRequest, which stores the body so that resendLastRequest can repeat it. Observers
 * receive null on a failure or a null reply, and the parsed question data otherwise.
 */
package practice.passmode.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.practice.PassModeSubmitData
import com.yy.evnelor.practice.passmode.viewmodel.PassModeQuestData
import com.yy.evnelor.practice.quizmode.viewmodel.QuizModeQuestData
import com.yy.evnelor.search.result.model.QAItem

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

import org.json.JSONObject

class PassModeQuestViewModel {
    private val mutableQuest = MutableLiveData<PassModeQuestData>()
    val questLiveData: LiveData<PassModeQuestData> = mutableQuest

    // 拉取随堂练的题目
    fun requestSectionQuest(sectionId: String, subjectId: Int, chapterId: String, grade: Int) {
        // This body carries operType 0, while the finish request carries 1, so the server tells
        // the two apart by this field; logId is the current microsecond clock reading.
        val reqObj = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("sectionId", sectionId)
            put("subjectId", subjectId)
            put("chapterId", chapterId)
            put("grade", grade)
            put("operType", 0)
        }
        postRequest(reqObj.toString())
    }

    fun submitAnswer(subjectId: Int, practiceId: String, quesId: String, answer: QuizModeQuestData, duration: Long) {
        val reqData = PassModeSubmitData(MicrosClock.instance.currentMicros(), subjectId, practiceId, quesId, answer, duration)
        postRequest(Gson().toJson(reqData))
    }

    fun sendFinishPractice(practiceId: String) {
        val reqData = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("operType", 1)
            put("practiceId", practiceId)
        }
        postRequest(reqData.toString())
    }

    // The body last posted; a failed first load is sent again from it.
    private var lastRequest = ""

    fun resendLastRequest() {
        postRequest(lastRequest)
    }

    private fun postRequest(data: String) {
        // Stored before sending, so a repeat after a failure reuses the exact body, logId
        // included.
        lastRequest = data
        KoHttp.postString(ApiEndpoints.instance.getSubmitAndGetNextQuesUrl(), data, object : ICallBack<String> {
            override fun onSuccess(response: String?) {
                if (response == null) {
                    // Set directly rather than posted, so this callback must run on the main
                    // thread; null tells observers the load failed.
                    mutableQuest.value = null
                    return
                }
                val parsedObj = Gson().fromJson(response, PassModeQuestData::class.java)

                // 单独 parse question 字段
                val jsonObj = runCatching {
                    JSONObject(response).getJSONObject("result").getJSONObject("nextQues").getJSONObject("question")
                }

                val quesObj = jsonObj.mapCatching {
                    QAItem.parseQAItem(it)
                }
                quesObj.onSuccess {
                    parsedObj.result.nextQues.question = it
                }
                mutableQuest.value = parsedObj
            }

            override fun onFailure(e: Throwable?) {
                mutableQuest.value = null
            }
        })
    }

    companion object

}
