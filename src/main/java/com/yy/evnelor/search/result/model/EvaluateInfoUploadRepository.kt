/*
 * Sends the user's evaluation of an answer to the server as fire-and-forget POSTs. Each of the
 * three upload methods builds a JSON body with a microsecond logId, historyId and questionId. It
 * then adds either an operateType or a reason string and posts the body through KoHttp to its own
 * endpoint. Responses and failures are only logged under the shared tag. Nothing is returned to
 * the caller, so the outcome is visible only in the log.
 */
package com.yy.evnelor.search.result.model

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject

class EvaluateInfoUploadRepository {

    /**
     * Posts a praise for the given history and question with the caller's operateType, logging the
     * body before it is sent.
     */
    fun uploadPraise(historyId: String, questionId: String, operateType: Int) {
        val json = JSONObject()
        // logId is read from MicrosClock at call time, so each request carries the current time in
        // microseconds.
        json.put("logId", MicrosClock.instance.currentMicros())
        json.put("historyId", historyId)
        json.put("questionId", questionId)
        json.put("operateType", operateType)
        Logger.log(tag) { "uploadPraise json : $json" }
        KoHttp.postBaseBean(ApiEndpoints.instance.getPraiseQuestionUrl(), json, object : ICallBack<BaseBean> {
            override fun onSuccess(bean: BaseBean?) {
                Logger.log(tag) { "uploadPraise onSuccess $bean" }
            }

            override fun onFailure(e: Throwable?) {
                Logger.log(tag) { "uploadPraise onFailure $e" }
            }
        })
    }

    /**
     * Same body shape as uploadPraise, but it is posted to the depreciate endpoint.
     */
    fun uploadDepreciate(historyId: String, questionId: String, operateType: Int) {

        val json = JSONObject()
        json.put("logId", MicrosClock.instance.currentMicros())
        json.put("historyId", historyId)
        json.put("questionId", questionId)
        json.put("operateType", operateType)
        Logger.log(tag) { "uploadDepreciate json : $json" }
        KoHttp.postBaseBean(ApiEndpoints.instance.getDepreciateQuestionUrl(), json, object : ICallBack<BaseBean> {
            override fun onSuccess(bean: BaseBean?) {
                Logger.log(tag) { "uploadDepreciate onSuccess $bean" }
            }

            override fun onFailure(e: Throwable?) {
                Logger.log(tag) { "uploadDepreciate onFailure $e" }
            }
        })
    }

    /**
     * Unlike the other two methods, this one sends the reason as a single string under the plural
     * key depreciateReasons. It has no operateType and no log before sending.
     */
    fun uploadDepreciateReason(historyId: String, questionId: String, depreciateReason: String) {

        val json = JSONObject()
        json.put("logId", MicrosClock.instance.currentMicros())
        json.put("historyId", historyId)
        json.put("questionId", questionId)
        json.put("depreciateReasons", depreciateReason)
        KoHttp.postBaseBean(ApiEndpoints.instance.getReportDepreciateReasonUrl(), json, object : ICallBack<BaseBean> {
            override fun onSuccess(bean: BaseBean?) {
                Logger.log(tag) { "uploadDepreciateReasonReason onSuccess $bean" }
            }

            override fun onFailure(e: Throwable?) {
                Logger.log(tag) { "uploadDepreciateReasonReason onFailure $e" }
            }
        })
    }

    companion object {
        /**
         * Log tag shared by all three methods, taken from the class's simple name; it is a var, so
         * it can be reassigned at runtime.
         */
        var tag = EvaluateInfoUploadRepository::class.java.simpleName
    }
}
