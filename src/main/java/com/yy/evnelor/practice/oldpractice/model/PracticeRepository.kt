/*
 * Sends practice requests and answer submissions to the server and reports outcomes through two
 * LiveData fields. The four request methods each build a JSON body stamped with a microsecond
 * logId and pass it to requestPracticeData. That method parses the reply into redoResult, or null
 * for a non-zero code or a network failure. The two submit methods post answers and hide the
 * current loading dialog. On code 0 they pop fragments and open a report screen; otherwise they
 * write a message to errorMessage.
 */
package com.yy.evnelor.practice.oldpractice.model

import android.widget.EvnelorLoadingDialogProvider
import androidx.lifecycle.MutableLiveData
import app.answercard.CallbackRegistry
import app.login.LoginUidStore
import com.google.gson.Gson
import com.yy.evnelor.R
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.practice.quizmode.PracticeQuizModelFragment
import com.yy.evnelor.practice.quizmode.viewmodel.QuizModeSubmitData
import app.evnelor.text.RuntimeContext
import f.o.f.net.KoNetProvider
import f.o.f.statistics.ReportEventMessage
import module.core.event.bus.EventBus
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class PracticeRepository {
    /**
     * Set by either submit method from the server's msg, the network error tip when parsing fails,
     * or the throwable's message.
     */
    val errorMessage = MutableLiveData<String>()
    /**
     * A value is posted only when the reply's code is 0; every other outcome posts null.
     */
    val redoResult = MutableLiveData<RedoResult>()

    /**
     * Requests a type 1 practice. questionId is added only for a non-empty chapterId, and
     * filterIds only when sessionIds has entries; for example, sessionIds [a, b] becomes filterIds
     * [a, b].
     */
    fun requestPractice(chapterId: String?, sessionIds: List<String>?, demo: Boolean) {
        val url = ApiEndpoints.instance.genPracticeBookUrl
        val data = JSONObject()
        data.put("logId", MicrosClock.instance.currentMicros())
        data.put("demo", demo)
        data.put("type", 1)
        if (chapterId?.isNotEmpty() == true) {
            data.put("questionId", chapterId)
        }
        if (!sessionIds.isNullOrEmpty()) {
            val ids = JSONArray()
            sessionIds.forEach {
                ids.put(it)
            }
            data.put("filterIds", ids)
        }
        requestPracticeData(url, data)
    }

    /**
     * Reloads an existing practice by its id from the re-practice endpoint, without sending a uid.
     */
    fun requestPracticeById(practiceId: String) {
        val url = ApiEndpoints.instance.rePracticeUrl
        val data = JSONObject()
        data.put("logId", MicrosClock.instance.currentMicros())
        data.put("practiceId", practiceId)
        requestPracticeData(url, data)
    }

    /**
     * Unlike requestPractice, this variant sends the last logged-in uid and lets the caller choose
     * the type.
     */
    fun requestSubSectionPractice(type: Int, subSectionId: String) {
        val data = JSONObject()
        data.put("uid", LoginUidStore.getLastUid())
        data.put("logId", MicrosClock.instance.currentMicros())
        data.put("type", type)
        data.put("subSectionId", subSectionId)
        requestPracticeData(ApiEndpoints.instance.genPracticeBookUrl, data)
    }

    /**
     * Requests a type 3 practice, with the chapter id sent as relationData rather than questionId.
     */
    fun requestChapterPractice(chapterId: String) {
        val data = JSONObject()
        data.put("logId", MicrosClock.instance.currentMicros())
        data.put("uid", LoginUidStore.getLastUid())
        data.put("type", 3)
        data.put("relationData", chapterId)
        requestPracticeData(ApiEndpoints.instance.genPracticeBookUrl, data)
    }

    /**
     * All request methods funnel through here, so every outcome lands in redoResult.
     */
    fun requestPracticeData(url: String, data: JSONObject) {
        KoNetProvider.getNet().postString(url, data, object : ICallBack<String> {
            override fun onSuccess(response: String?) {
                // Parsing runs in a coroutine outside the callback, so the result is delivered
                // with postValue.
                GlobalScope.launch {
                    val result = RedoResult.parseRedoResult(response!!)
                    when (result?.code) {
                        0 -> {
                            redoResult.postValue(result)
                        }
                        // Codes 2006 and 2007 are listed separately but, like any other non-zero
                        // code or an unparsable reply, post null.
                        2006,
                        2007 -> {
                            redoResult.postValue(null)
                        }
                        else -> {
                            redoResult.postValue(null)
                        }
                    }
                }
            }

            override fun onFailure(error: Throwable?) {
                error?.printStackTrace()
                // A network failure also yields null, so observers see it the same way as a
                // rejected request.
                redoResult.value = null
            }
        })
    }

    /**
     * Serialises the whole QuizModeSubmitData with Gson and posts it to the same endpoint that
     * submitPractice uses.
     */
    fun submitQuiz(submitData: QuizModeSubmitData) {
        val jsonSubmitData = Gson().toJson(submitData)
        val url: String = ApiEndpoints.instance.submitPracticeBookUrl
        KoHttp.postString(url, jsonSubmitData, object : ICallBack<String> {
            override fun onSuccess(response: String?) {
                // The loading dialog is hidden first, so it closes whatever the reply contains.
                EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.hideLoading()
                try {
                    /**
                     * 点击提交试卷后 code 0 表示成功
                     * 成功后finish PracticeQuizModelFragment, 练习结束时跳转至日报告页
                     */
                    val json = JSONObject(response);
                    if(json.optInt("code") == 0) {
                        NavManager.instance.popFragment(PracticeQuizModelFragment::class.hashCode(), true)
                        EventBus.post(ReportEventMessage())
                        // A finished quiz opens the daily report with type 4 and the submitted
                        // practiceId. An unfinished one pops the quiz fragment again, this time
                        // keyed by the Java class hash.
                        if (submitData.isEnd) {
                            EvneLorManager.navService.startDailyReport(4, submitData.practiceId)
                        } else {
                            NavManager.instance.popFragment(PracticeQuizModelFragment::class.java.hashCode(), true)
                        }
                    } else {
                        errorMessage.value = json.optString("msg")
                    }
                } catch (e:Exception) {
                    // A reply that is not valid JSON shows the generic network error tip and is
                    // logged.
                    errorMessage.value = RuntimeContext.appContext.getString(R.string.net_error_tip)
                    "submitClick onResponse parse Exception ${e.message}".practiceRepositoryLog()
                }
            }

            override fun onFailure(error: Throwable?) {
                error?.printStackTrace()
                EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.hideLoading()
                errorMessage.value = error?.message ?: ""
            }
        })
    }

    /**
     * Posts the answers array with progress, the elapsed useTime as a string and the isEnd flag;
     * type decides which report follows.
     */
    fun submitPractice(type: Int, practiceId: String?, useTime: Long,
                       jsonArray: JSONArray, progress: Int, isEnd: Boolean) {
        val data = JSONObject()
        data.put("uid", LoginUidStore.getLastUid())
        data.put("logId", MicrosClock.instance.currentMicros())
        data.put("practiceId", practiceId)
        data.put("useTime", useTime.toString())
        data.put("answers", jsonArray)
        data.put("progress", progress)
        data.put("isEnd", isEnd)
        KoHttp.postString(ApiEndpoints.instance.submitPracticeBookUrl, data, object : ICallBack<String> {
            override fun onSuccess(response: String?) {
                EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.hideLoading()
                try {
                    val json = JSONObject(response)
                    if(json.optInt("code") == 0) {
                        // Pops whichever fragment is on top, falling back to key 0 when there is
                        // none.
                        NavManager.instance.popFragment(NavManager.instance.getCurrentFragment()?.javaClass?.hashCode() ?: 0, true)

                        // Types 2 and 3 run the registered callbacks and open the daily report
                        // only once the practice has ended. Every other type always opens the
                        // regular report. Both paths read practiceId from the reply's result
                        // object, and a missing result object ends in the catch below.
                        if (type == 3 || type == 2) {
                            CallbackRegistry.invokeCallbacks()
                            if (isEnd)
                                EvneLorManager.navService.startDailyReport(type, json.optJSONObject("result").optString("practiceId"))
                        } else {
                            EvneLorManager.navService.startReport(type, json.optJSONObject("result").optString("practiceId"))
                        }
                    } else {
                        errorMessage.value = json.optString("msg")
                    }
                } catch (e:Exception) {
                    errorMessage.value = RuntimeContext.appContext.getString(R.string.net_error_tip)
                    "submitClick onResponse parse Exception ${e.message}".practiceRepositoryLog()
                }
            }

            // A failure hides the loading dialog and shows the throwable's message, or an empty
            // string when it has none.
            override fun onFailure(error: Throwable?) {
                error?.printStackTrace()
                EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.hideLoading()
                errorMessage.value = error?.message ?: ""
            }
        })
    }
}
