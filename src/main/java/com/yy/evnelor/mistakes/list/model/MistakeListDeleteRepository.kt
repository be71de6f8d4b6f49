/*
 * Sends a delete request for one mistake question and publishes the outcome on resultLiveData. On
 * success it also lowers the shared total count through totalCountRepository, so the list and the
 * count stay in step.
 */
package com.yy.evnelor.mistakes.list.model

import androidx.lifecycle.MutableLiveData
import app.login.LoginUidStore
import app.mistakes.list.model.MistakeListDeleteItemData
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import app.evnelor.text.util.log.Logger
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

open class MistakeListDeleteRepository {

    val resultLiveData = MutableLiveData<MistakeListDeleteItemData>()

    /**
     * Open so a subclass can swap in another counter; it defaults to the shared singleton.
     */
    open val totalCountRepository:ITotalCountRepository = MistakesTotalCountRepository

    fun requestDelete(questionId: String) {
        Logger.info(TAG) { "requestDelete: $questionId" }

        val params = JSONObject()
        // Each request carries the current time in microseconds as logId.
        params.put("logId", MicrosClock.instance.currentMicros())
        params.put("uid", LoginUidStore.getLastUid())
        params.put("questionId", questionId)

        KoHttp.postBaseBean(ApiEndpoints.instance.delMistakeBookUrl, params, object : ICallBack<BaseBean> {

            override fun onSuccess(response: BaseBean?) {
                Logger.info(TAG) { "response:" + response }
                if (response != null && response.code == 0) {
                    // Success is reported as false plus the deleted id; failures carry true and no
                    // id.
                    resultLiveData.value = MistakeListDeleteItemData(false, questionId)
                    // Only a confirmed delete lowers the count, and reduce never takes it below
                    // zero.
                    totalCountRepository.reduce()
                } else {
                    resultLiveData.value = MistakeListDeleteItemData(true)
                }
            }

            override fun onFailure(error: Throwable?) {
                Logger.error(TAG, error) { "onFailure" }
                resultLiveData.value = MistakeListDeleteItemData(true)
            }


        })
    }


    companion object {
        private const val TAG = "MistakeListDeleteRepository"

    }

}
