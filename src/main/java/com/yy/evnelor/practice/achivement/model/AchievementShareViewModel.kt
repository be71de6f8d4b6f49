/*
 * Fetches share info for one practice and publishes the outcome through resultData.
 * requestShareInfo posts a JSON request with logId, practiceId and the current uid. The callback
 * posts a PracticeShareResult built with true and bean.result only for a non-null bean with code
 * 0, and with false otherwise.
 */
package com.yy.evnelor.practice.achivement.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.manager.EvneLorManager
import f.o.f.z0.e.achievement.request.PracticeShareResult
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import org.json.JSONObject

class AchievementShareViewModel: ViewModel() {

    /**
     * Only this class writes here; observers get the read-only resultData view of it.
     */
    private val mutableResultData: MutableLiveData<PracticeShareResult> = MutableLiveData()

    val resultData: LiveData<PracticeShareResult> = mutableResultData

    fun requestShareInfo(practiceId: String) {
        val reqData = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("practiceId", practiceId)
            put("uid", EvneLorManager.uid)
        }
        KoHttp.postKoBean(ApiEndpoints.instance.continueDaysUrl, reqData, PracticeShareInfo::class.java, object : ICallBack<KoBean<PracticeShareInfo>> {
            override fun onSuccess(bean: KoBean<PracticeShareInfo>?) {
                if (bean == null) {
                    // postValue can be called from any thread, so it does not matter which thread
                    // runs the callback; a missing bean counts as failure.
                    mutableResultData.postValue(PracticeShareResult(false))
                } else if (bean.code == 0) {
                    mutableResultData.postValue(PracticeShareResult(true, bean.result))
                } else {
                    mutableResultData.postValue(PracticeShareResult(false))
                }
            }

            // Network errors end the same way as a null bean or a nonzero code, so observers see
            // only false and not the reason.
            override fun onFailure(e: Throwable?) {
                e?.printStackTrace()
                mutableResultData.postValue(PracticeShareResult(false))
            }
        })
    }
}
