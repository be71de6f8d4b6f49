/*
 * Fetches the user's total and best answer counts and publishes each one as AnswerCountData on its
 * own LiveData. requestAllMyAnswers either sets zeros directly when no one is logged in, or sends
 * one POST to the statistics endpoint and fills both LiveData from the RespAnswerCnt result.
 */
package com.yy.evnelor.community.answer.my

import androidx.lifecycle.MutableLiveData
import app.myanswer.AnswerCntData as AnswerCountData
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.manager.EvneLorManager
import org.json.JSONObject

class MyTotalAnswerCntRepository {
    companion object {
    }
    val answersCount: MutableLiveData<AnswerCountData> =
            MutableLiveData<AnswerCountData>()

    val bestAnswersCount: MutableLiveData<AnswerCountData> =
        MutableLiveData<AnswerCountData>()

    fun requestAllMyAnswers() {
        val isLogin = (EvneLorManager.loginService().isLogin)
        // When not logged in, both counts become 0 with the login flag false, and no request is
        // sent.
        if (isLogin == false) {
            answersCount.value = AnswerCountData(0, isLogin)
            bestAnswersCount.value = AnswerCountData(0, isLogin)
            return
        }
        val params = JSONObject()
        // logId is the current time in microseconds from MicrosClock.
        params.put(
                "logId",
                MicrosClock.instance.currentMicros()
        )

        KoHttp.postKoBean(
            ApiEndpoints.instance.myAnswerStatisUrl,
            params, RespAnswerCnt::class.java, object : ICallBack<KoBean<RespAnswerCnt>> {
                override fun onSuccess(response: KoBean<RespAnswerCnt>?) {
                    Logger.info("MyTotalAnswerCntRepository") {
                        "onSuccess: ${response}"
                    }
                    // Only code 0 updates the counts; a null response or any other code keeps the
                    // previous values. Example: answersNum 5 and bestAnswersNum 2 give
                    // AnswerCountData(5, isLogin) and AnswerCountData(2, isLogin).
                    if (response != null && response.code == 0) {
                        answersCount.value = AnswerCountData(response.result.answersNum, isLogin)
                        bestAnswersCount.value = AnswerCountData(response.result.bestAnswersNum, isLogin)
                    }
                }

                // Failures are only logged; neither LiveData changes.
                override fun onFailure(t: Throwable?) {
                    Logger.error("MyTotalAnswerCntRepository", t) {
                        "onFailure"
                    }
                }
            })
    }
}
