/*
 * Posts a practice id with a microsecond log id to the achievement endpoint, parses the reply as
 * AchievementData and passes the result to onSucc. The Boolean passed to onError tells the caller
 * which path failed: true when the call completed without a bean, false when the request itself
 * failed.
 */
package f.o.f.z0.e.achievement.request

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.practice.achivement.model.AchievementData
import org.json.JSONObject

class AchievementDataRequest {
    fun fetchAchievement(practiceId: String, onSucc: (AchievementData) -> Unit, onError: (Boolean) -> Unit) {
        val json = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("practiceId", practiceId)
        }
        KoHttp.postKoBean(ApiEndpoints.instance.getAchievementUrl(), json, AchievementData::class.java, AchievementDataCallback(onError, onSucc))
    }

    class AchievementDataCallback(
        val onError: (Boolean) -> Unit,
        val onSucc: (AchievementData) -> Unit
    ) : ICallBack<KoBean<AchievementData>> {
        override fun onSuccess(bean: KoBean<AchievementData>?) {
            if (bean == null) {
                onError(true)
            } else {
                onSucc(bean.result)
            }
        }

        override fun onFailure(throwable: Throwable?) {
            // The throwable is dropped; callers see only false.
            onError(false)
        }
    }
}
