/*
 * Fetches a day's game questions and submits answers over the network, and exposes the results
 * only as read-only LiveData. requestQuestions posts a JSON body with a microsecond log id, the
 * grade and the day string. It then parses the reply on a coroutine and posts a GameQuesData to
 * quesData. submitAnswers sends the answers as JSON and updates finished, and also gotoReport when
 * the server accepts them.
 */
package com.yy.evnelor.practice.game.viewmodel

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.evnelor.text.RuntimeContext
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import f.o.f.net.KoNetProvider
import com.google.gson.Gson
import com.yy.evnelor.R
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.utils.ToastUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class GameModeRepository {

    /**
     * These backing fields are written only inside this class; the getters below hand observers
     * read-only views of them.
     */
    private val mutableQuesData = MutableLiveData<GameQuesData>()

    private val mutableFinished = MutableLiveData<Boolean>()

    private val mutableGotoReport = MutableLiveData<GotoGameReportEntity>()

    val quesData: LiveData<GameQuesData>
        get() = mutableQuesData

    val finished: LiveData<Boolean>
        get() = mutableFinished

    val gotoReport: LiveData<GotoGameReportEntity>
        get() = mutableGotoReport

    fun requestQuestions(grade: String, currentDate: String) {
        val json = JSONObject().also {
            it.put("logId", MicrosClock.instance.currentMicros())
            it.put("grade", grade)
            it.put("dayStr", currentDate)
        }

        KoNetProvider.getNet().postString(
            ApiEndpoints.instance.gameQuesUrl,
            json,
            object : ICallBack<String?> {
                override fun onSuccess(data: String?) {
                    // Any exception thrown in the coroutine, such as malformed JSON, a missing key
                    // or a question entry that is not an object, becomes code -1000 with the
                    // localized network error text. This way quesData still receives a result.
                    val exceptionHandler = CoroutineExceptionHandler { _, _ ->
                        mutableQuesData.postValue(
                            GameQuesData(
                                -1000,
                                RuntimeContext.appContext.getString(R.string.net_error_tip),
                                null
                            )
                        )
                    }

                    // The coroutine runs off the main thread, so every update inside it uses
                    // postValue rather than setting value.
                    GlobalScope.launch(exceptionHandler) {
                        val jsonObject = JSONObject(data)
                        val code = jsonObject.getInt("code")
                        val msg = jsonObject.getString("msg")

                        // A nonzero server code is passed on with its message and a null result.
                        if (code != 0) {
                            mutableQuesData.postValue(GameQuesData(code, msg, null))
                        } else {
                            val questionArray =
                                jsonObject.getJSONObject("result").getJSONArray("questions")
                            var list: MutableList<QAItem> = ArrayList()
                            // An empty question array also gives a GameQuesData with code 0 but no
                            // result.
                            if (code != 0 || questionArray == null || questionArray.length() == 0) {
                                mutableQuesData.postValue(GameQuesData(code, msg, null))
                                return@launch
                            }

                            val id = jsonObject.getJSONObject("result").getLong("gameId")
                            // Entries that parseQAItem turns into null are dropped, so the list
                            // can be shorter than the array. With 5 entries and one that cannot be
                            // parsed, 4 items reach the result.
                            for (i in 0 until questionArray.length()) {
                                QAItem.parseQAItem(questionArray[i] as JSONObject)?.also {
                                    list.add(it)
                                }

                            }

                            mutableQuesData.postValue(
                                GameQuesData(
                                    code,
                                    msg,
                                    GameQuesResultData(id, list)
                                )
                            )
                        }
                    }
                }

                override fun onFailure(error: Throwable?) {
                    error?.printStackTrace()
                    // This sets value directly, which LiveData allows only on the main thread. A
                    // null error or message becomes the text "null".
                    mutableQuesData.value =
                        GameQuesData(-1000, error?.message.toString(), null)
                }
            }
        )
    }

    fun submitAnswers(
        gameId: Long,
        answers: MutableList<GameModeSubmitAnswerData>,
        date: String
    ) {
        // The log id, game id, answers and date are bundled into one bean, which Gson turns into
        // the request body.
        val bean = SubmitData(
            MicrosClock.instance.currentMicros(),
            gameId,
            answers,
            date
        )
        KoNetProvider.getNet().postBaseBean(
            ApiEndpoints.instance.submitGameQuestionUrl,
            Gson().toJson(bean),
            object :
                ICallBack<BaseBean?> {
                override fun onSuccess(data: BaseBean?) {
                    val code = data?.code
                    // A missing bean or any code other than 0 or 4004 sets finished to false and
                    // shows the server message, or an empty string if there is none. Code 4004 is
                    // treated as finished, and its report entity is flagged false.
                    if (code == null || code != 0) {
                        if (code == null || code != 4004) {
                            mutableFinished.value = false
                            ToastUtils.showToast(RuntimeContext.appContext, data?.msg ?: "", Toast.LENGTH_SHORT)
                        } else {
                            mutableFinished.value = true
                            mutableGotoReport.value = GotoGameReportEntity(code, false, gameId)
                        }

                    } else {
                        // Code 0 sets finished to true and emits the report entity with its flag
                        // set to true.
                        mutableFinished.value = true
                        mutableGotoReport.value = GotoGameReportEntity(code, true, gameId)
                    }
                }

                // A network failure sets finished to false and shows the generic network error
                // text.
                override fun onFailure(error: Throwable?) {
                    mutableFinished.value = false
                    ToastUtils.showToast(
                        RuntimeContext.appContext,
                        RuntimeContext.appContext.getString(R.string.net_error_tip),
                        Toast.LENGTH_SHORT
                    )
                }
            })
    }
}
