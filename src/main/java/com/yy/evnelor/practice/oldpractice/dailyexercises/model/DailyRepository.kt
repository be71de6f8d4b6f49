/*
 * Posts the last logged-in uid and a log id to the today-practice endpoint and publishes the
 * outcome through a LiveData. A result is published only when the response code is 0. Any other
 * code, a null response or a failure publishes null, so observers must handle null.
 */
package com.yy.evnelor.practice.oldpractice.dailyexercises.model

import androidx.lifecycle.MutableLiveData
import app.login.LoginUidStore
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import org.json.JSONObject

class DailyRepository {
    companion object{
        private var TAG = "DailyRepository"
        fun getTag(): String {
            return TAG
        }
    }
    /**
     * DailyViewModel exposes this same instance to the UI.
     */
    val dailyData = MutableLiveData<DailyData>()

    fun startDaily() {
        val jObj = JSONObject().apply {
            put("uid", LoginUidStore.getLastUid())
            // logId is the current time taken from MicrosClock.instance.currentMicros().
            put("logId", MicrosClock.instance.currentMicros())
        }

        KoHttp.postKoBean(
            ApiEndpoints.instance.getFinishTodayPracticeInfoUrl(),
            jObj,
            DailyData::class.java,
            object : ICallBack<KoBean<DailyData>> {
                override fun onSuccess(bean: KoBean<DailyData>?) {
                    Logger.log(getTag()) { "onSuccess $bean" }
                    // The value is assigned directly rather than posted, which LiveData only
                    // allows on the main thread.
                    if (bean != null && bean.code == 0) {
                        dailyData.value = bean.result
                    } else {
                        dailyData.value = null
                    }
                }

                override fun onFailure(e: Throwable?) {
                    Logger.log(getTag()) { "onFailure $e" }
                    dailyData.value = null
                }
            })
    }
}
