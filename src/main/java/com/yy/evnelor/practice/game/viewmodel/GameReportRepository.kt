/*
 * Fetches a game report by id over HTTP and publishes the outcome through a single LiveData.
 * requestReport posts a JSON body. On success the reply is parsed in a GlobalScope coroutine and
 * posted as a GameReportResultData. Network failure and any exception thrown while parsing both
 * end in a result with code -1000 and a null report. Every request writes to the same
 * resultLiveData, so all callers share one stream.
 */
package com.yy.evnelor.practice.game.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.evnelor.text.RuntimeContext
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import mockreport.model.QuestionItem2
import f.o.f.net.KoNetProvider
import com.yy.evnelor.R
import com.yy.evnelor.component.http.ICallBack
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class GameReportRepository {
    /**
     * Written by both callbacks and by RequestErrorHandler, and exposed read-only as result.
     */
    private val resultLiveData = MutableLiveData<GameReportResultData>()
    val result: LiveData<GameReportResultData>
        get() = resultLiveData

    fun requestReport(gameId: Long) {
        val data = JSONObject()
        data.put("logId", MicrosClock.instance.currentMicros())
        data.put("gameId", gameId)
        KoNetProvider.getNet()
            .postString(ApiEndpoints.instance.gameReportUrl, data, object : ICallBack<String> {
                override fun onSuccess(response: String?) {
                    // The handler rides on the coroutine, so a JSONException from any get call
                    // below, such as a missing key, becomes a -1000 result.
                    GlobalScope.launch(RequestErrorHandler(this@GameReportRepository)) {
                        val data = JSONObject(response)
                        val code = data.getInt("code")
                        val msg = data.getString("msg")
                        if (code == 0) {
                            val result = data.getJSONObject("result")
                            val gameId = result.getLong("gameId")
                            val startTime = result.getLong("startTime")
                            val totalTime = result.getLong("totalTime")
                            val rights = result.getInt("rights")
                            val total = result.getInt("total")
                            val score = result.getInt("score")
                            val teacherComment = result.getString("teacherComment")
                            val datas = result.getJSONArray("datas")
                            val winnerInfo = result.getString("winnerInfo")


                            val list = mutableListOf<QuestionItem2>()
                            // Only a non-empty datas array yields a report; code 0 with "datas":
                            // [] posts code 0, the server's msg and a null report.
                            if (code == 0 && null != datas && datas.length() != 0) {
                                for (i in 0 until datas.length()) {
                                    val item = QuestionItem2.parse(datas.getJSONObject(i))
                                    list.add(item)
                                }
                                val report = GameReportData(
                                    gameId,
                                    startTime,
                                    totalTime,
                                    rights,
                                    total,
                                    score,
                                    teacherComment,
                                    winnerInfo,
                                    list
                                )
                                // postValue is needed because this runs on a background coroutine
                                // thread; LiveData delivers the value on the main thread.
                                resultLiveData.postValue(GameReportResultData(code, msg, report))
                            } else {
                                resultLiveData.postValue(GameReportResultData(code, msg, null))
                            }

                        } else {
                            // A nonzero server code passes through with its msg, and the result
                            // object is never read.
                            resultLiveData.postValue(GameReportResultData(code, msg, null))
                        }
                    }
                }

                // Uses the same -1000 code as the parse-error handler, so only msg tells the two
                // apart.
                override fun onFailure(e: Throwable?) {
                    e?.printStackTrace()
                    // e?.message.toString() yields the text "null" when e or its message is null;
                    // setValue must run on the main thread.
                    resultLiveData.setValue(
                        GameReportResultData(
                            -1000,
                            e?.message.toString(),
                            null
                        )
                    )
                }

            })
    }

    // Reports a network error result when handling the report response fails.
    private class RequestErrorHandler(private val repository: GameReportRepository) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Ignores the exception itself and posts a fixed -1000 result carrying the localized
         * net_error_tip string from RuntimeContext.appContext.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            repository.resultLiveData.postValue(
                GameReportResultData(
                    -1000,
                    RuntimeContext.appContext.getString(R.string.net_error_tip),
                    null
                )
            )
        }
    }
}
