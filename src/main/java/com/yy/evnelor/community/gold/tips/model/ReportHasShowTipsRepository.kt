/*
 * Tells the server that the best-answer tips for a question were displayed, without waiting for or
 * exposing any result.
 */
package com.yy.evnelor.community.gold.tips.model

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject

class ReportHasShowTipsRepository {

    /**
     * Each call sends a new request, and repeat calls for the same question are not merged here.
     */
    fun reportHasShowTips(questionId: Long) {

        val data = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("questionId", questionId)
        }
        // Uses postBaseBean because no result body is read. Success and failure are only logged,
        // so callers get no feedback and a failed report is not retried.
        KoHttp.postBaseBean(
            url = ApiEndpoints.instance.recordBestAnswerDisplayUrl,
            body = data,
            callback = object : ICallBack<BaseBean> {
                override fun onSuccess(bean: BaseBean?) {
                    Logger.info("ReportHasShowTipsRepository") {
                        "report, $bean"
                    }
                }

                override fun onFailure(e: Throwable?) {
                    Logger.error("ReportHasShowTipsRepository", e) {
                        "onFailure"
                    }
                }
            }
        )
    }

    companion object
}
