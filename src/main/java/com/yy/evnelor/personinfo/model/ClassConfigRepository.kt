/*
 * Requests the COMMUNITY_GRADE_LIST config with a POST and reports the outcome through two
 * LiveData fields that callers observe. On success the entry list goes into one field; an empty
 * list or an error sets the failure flag to true instead.
 */
package com.yy.evnelor.personinfo.model

import androidx.lifecycle.MutableLiveData
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.util.log.Logger
import org.json.JSONObject

class ClassConfigRepository {

    companion object {
        var TAG = ClassConfigRepository::class.java.simpleName
    }

    val baseClassEntityLiveData: MutableLiveData<List<BaseClassEntity>> by lazy {
        MutableLiveData<List<BaseClassEntity>>()
    }

    val classLiveDataFail: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    fun getClassData(isLoadMore: Boolean, isRetry: Boolean) {
        val json = JSONObject()
        // logId takes the current MicrosClock reading, so each request carries its own value.
        json.put("logId", MicrosClock.instance.currentMicros())
        json.put("configKey", "COMMUNITY_GRADE_LIST")
        Logger.log(TAG) {
            "getClassData json = $json url = {${ApiEndpoints.instance.quesConfigUrl}}"
        }
        KoHttp.postList(ApiEndpoints.instance.quesConfigUrl, json, BaseClassEntity::class.java, object : ICallBack<KoBean<List<BaseClassEntity>>> {
            override fun onSuccess(response: KoBean<List<BaseClassEntity>>?) {
                // An empty result counts as a failure; a missing one is passed on as it is
                val result = response?.result
                if (result != null && result.isEmpty()) {
                    classLiveDataFail.postValue(true)
                } else {
                   // This sets the value synchronously, where the failure paths post it; LiveData
                   // allows setValue only on the main thread. A null result is stored too and
                   // replaces any earlier list.
                   baseClassEntityLiveData.value = result
                }
            }

            override fun onFailure(e: Throwable?) {
                Logger.log(TAG) {
                    "getClassData onError = $e"
                }
                // A thrown error and an empty result both end up as the same true value, so
                // observers cannot tell them apart.
                classLiveDataFail.postValue(true)
            }
        })
    }
}
