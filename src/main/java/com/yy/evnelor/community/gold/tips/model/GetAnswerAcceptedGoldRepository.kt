/*
 * Requests the gold awarded for a question's accepted answer and publishes it as GoldTipsData.
 * Every outcome emits a value. Transport errors and bad responses emit the failed marker. A
 * success carries the count and display flag from RespGoldTips.
 */
package com.yy.evnelor.community.gold.tips.model

import androidx.lifecycle.MutableLiveData
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.gold.tips.data.GoldTipsData
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject

class GetAnswerAcceptedGoldRepository {

    val acceptedGoldTips = MutableLiveData<GoldTipsData>()

    fun fetchAcceptedGold(questionId: Long) {

        // logId is the current time in microseconds, and questionId identifies the question to
        // look up.
        val data = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("questionId", questionId)
        }
        KoHttp.postKoBean(
            url = ApiEndpoints.instance.answerAcceptedUrl,
            body = data,
            clazz = RespGoldTips::class.java,
            callback = object : ICallBack<KoBean<RespGoldTips>> {
                override fun onSuccess(bean: KoBean<RespGoldTips>?) {
                    Logger.info("GetAnswerAcceptedGoldRepository") {
                        "response: $bean"
                    }
                    if (bean == null || bean.code != 0) {
                        // true marks a failed request
                        acceptedGoldTips.value = GoldTipsData(true)
                        return
                    }
                    // If the result has count 5 and display true, observers receive
                    // GoldTipsData(false, 5, true).
                    acceptedGoldTips.value = GoldTipsData(
                        false,
                        bean.result.count,
                        bean.result.display
                    )
                }

                override fun onFailure(e: Throwable?) {
                    // Network errors emit the same failed marker as a bad code, so observers
                    // cannot tell them apart.
                    acceptedGoldTips.value = GoldTipsData(true)
                }
            }
        )
    }

    companion object
}
