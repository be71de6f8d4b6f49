/*
 * Fetches the signed-in user's total gold count and publishes it through a LiveData that observers
 * read. A logged-out user gets 0 at once and no request is sent; otherwise the value arrives later
 * from the HTTP callback.
 */
package com.yy.evnelor.community.gold.model

import androidx.lifecycle.MutableLiveData
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.manager.EvneLorManager
import org.json.JSONObject

class TotalGoldCntRepository {

    /**
     * Stays unset until the first fetch settles; 0 means logged out or a failed request.
     */
    val totalGoldCnt = MutableLiveData<Int>()

    fun fetchTotalGoldCnt() {
        if (!EvneLorManager.loginService().isLogin) {
            totalGoldCnt.value = 0
            return
        }
        val data = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
        }
        KoHttp.postKoBean(
            url = ApiEndpoints.instance.someoneCoinUrl,
            body = data,
            clazz = String::class.java,
            callback = object : ICallBack<KoBean<String>> {
                override fun onSuccess(bean: KoBean<String>?) {
                    Logger.info("TotalGoldCntRepository") {
                        "onSuccess: $bean"
                    }
                    // A null bean or non-zero code leaves the previous value untouched, unlike
                    // onFailure, which resets it to 0.
                    if (bean == null || bean.code != 0) {
                        return
                    }
                    // The count comes back as a string, so a result of "120" is published as 120.
                    totalGoldCnt.value = bean.result.toInt()
                }
                override fun onFailure(e: Throwable?) {
                    Logger.error("TotalGoldCntRepository", e) {
                        "onFailure"
                    }
                    totalGoldCnt.value = 0
                }
            }
        )
    }

    companion object
}
