/*
 * Requests one page of answers by POSTing a JSON body with a microsecond logId, the paging cursor
 * and the onlyBestAnswer flag, parsed as RespMyAnswer. AnswerListCallback turns the reply into
 * AnswersCallback calls: a non-null reply with code 0 yields the list, a hasNext boolean and the
 * next cursor (null becomes ""). Any other code, a null reply or a transport failure yields
 * onError.
 */
package com.yy.evnelor.community.answer.my.model

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import com.yy.evnelor.community.doubt.model.AnswerBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject

class MyAnswerRepository {

    fun loadMyAnswers(onlyBestAnswer : Boolean, cursor : String, cb: AnswersCallback) {
        KoHttp.postKoBean(
            ApiEndpoints.instance.myAnswersUrl,
            JSONObject().put("logId", MicrosClock.instance.currentMicros())
                .put("cursor", cursor)
                .put("onlyBestAnswer", onlyBestAnswer),
            RespMyAnswer::class.java,
            AnswerListCallback(cb)
        )
    }

    interface AnswersCallback {
        fun onGetAnswers(answers: List<AnswerBean>, hasNext: Boolean, cursor: String)
        fun onError()
    }

    private class AnswerListCallback(val callback: AnswersCallback) : ICallBack<KoBean<RespMyAnswer>> {
        override fun onSuccess(model: KoBean<RespMyAnswer>?) {
            if (model != null && model.code == 0) {
                val list = model.result.answerList
                // hasNext comes as an Int, and any positive value means another page: 1 gives
                // true, 0 gives false.
                val hasNext = model.result.hasNext > 0
                callback.onGetAnswers(list, hasNext, model.result.cursor ?: "")
            } else {
                callback.onError()
            }
        }

        override fun onFailure(cause: Throwable?) {
            callback.onError()
        }

    }

    companion object
}
