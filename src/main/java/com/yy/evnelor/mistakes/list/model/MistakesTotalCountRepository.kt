/*
 * Holds one shared count of mistakes, loaded from the server and kept current locally.
 * requestTotalCount overwrites the LiveData with the server value, while plus and reduce change it
 * by one between loads.
 */
package com.yy.evnelor.mistakes.list.model

import androidx.lifecycle.MutableLiveData
import app.login.LoginUidStore
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import app.evnelor.text.util.log.Logger
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

object MistakesTotalCountRepository : ITotalCountRepository {

    private var TAG = this.javaClass.simpleName

   override val totalCountLiveData = MutableLiveData<Int>()

    /**
     * Reads an unset LiveData as 0.
     */
    val totalCount: Int
        get() = totalCountLiveData.value ?: 0

    /**
     * A count of 0 or an unset count jumps to 1; otherwise it grows by one, so 3 becomes 4.
     */
    override fun plus() {
        if (totalCount > 0) {
            totalCountLiveData.value = totalCountLiveData.value?.plus(1)
        } else {
            totalCountLiveData.value = 1
        }
    }

    /**
     * Stops at zero: 1 becomes 0, and 0 or an unset count stays unchanged.
     */
    override fun reduce() {
        if (totalCount > 0) {
            totalCountLiveData.value = totalCountLiveData.value?.minus(1)
        }
    }


        override fun requestTotalCount() {
        val params = JSONObject()
        params.put("logId", MicrosClock.instance.currentMicros())
        params.put("uid", LoginUidStore.getLastUid())
        KoHttp.postKoBean(ApiEndpoints.instance.countMistakeBookUrl, params, String::class.java, object : ICallBack<KoBean<String>> {
            override fun onSuccess(bean: KoBean<String>?) {
                Logger.debug(TAG) { "response: $bean" }
                if (bean != null) {
                    try {
                        // The result arrives as a string; a non-numeric value throws, is logged,
                        // and leaves the old count in place. A null bean is ignored.
                        val totalCount = bean.result.toInt()
                        totalCountLiveData.value = totalCount
                    } catch (e: Throwable) {
                        Logger.error(TAG, e) { "[requestTotalCount]::onResponse" }
                    }
                }
            }

            override fun onFailure(error: Throwable?) {
                Logger.error(TAG, error) { "[requestTotalCount]::onError" }
            }

        })
    }
}
