/*
 * Holds the note count in one process-wide LiveData. requestTotalCount posts a microsecond log id
 * and the last uid, then sets the count from the parsed result. plus and reduce adjust the count
 * locally. LiveData.value may only be set on the main thread.
 */
package com.yy.evnelor.notebook.list.model

import androidx.lifecycle.MutableLiveData
import app.login.LoginUidStore
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.mistakes.list.model.ITotalCountRepository
import app.evnelor.text.util.log.Logger
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

object NoteListTotalCountRepository : ITotalCountRepository {
    private val TAG = "NoteListTotalCountRepository"
    override val totalCountLiveData: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * A zero or unset count jumps to 1, because value?.plus would keep null as null. For example,
     * 3 becomes 4 and null becomes 1.
     */
    override fun plus() {
        if (getTotalCountValue() > 0) {
            val value = totalCountLiveData.value
            totalCountLiveData.value =
                value?.plus(1)
        } else {
            totalCountLiveData.value = 1
        }
    }

    /**
     * Only a positive count is decremented, so 1 becomes 0 and a further call leaves 0.
     */
    override fun reduce() {
        if (getTotalCountValue() > 0) {
            val value = totalCountLiveData.value
            totalCountLiveData.value =
                value?.minus(1)
        }
    }

    override fun requestTotalCount() {
        val param = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("uid", LoginUidStore.getLastUid())
        }
        KoHttp.postKoBean(ApiEndpoints.instance.countNotesUrl, param, String::class.java, object :
            ICallBack<KoBean<String>> {
            override fun onSuccess(response: KoBean<String>?) {
                Logger.log(TAG) { "response: $response" }
                response?.let {
                    kotlin.runCatching {
                        // A null result fails at !! and a non-numeric one at toInt. Either failure
                        // is logged and the previous count is kept.
                        totalCountLiveData.value = it.result!!.toInt()
                    }.onFailure {
                        Logger.log(TAG,it){"[requestTotalCount]::onResponse"}
                    }
                }
            }

            override fun onFailure(throwable: Throwable?) {
                Logger.log(TAG,throwable){"[requestTotalCount]::onError"}
            }
        })
    }

    fun getTotalCountValue(): Int = totalCountLiveData.value ?: 0
}
