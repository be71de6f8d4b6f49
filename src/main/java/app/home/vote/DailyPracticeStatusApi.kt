/*
 * Serializes a default PracticeBaseReq with Gson and posts that JSON string to the
 * user-easy-error-status endpoint, handing the DailyPracticeStatus response to
 * DailyPracticeStatusCallback, which selects onSucc or onError.
 */
package app.home.vote

import com.google.gson.Gson
import com.yy.evnelor.home.homepage.model.DailyPracticeStatus
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.practice.oldpractice.record.model.PracticeBaseReq
import evnelor.config.ApiEndpoints

class DailyPracticeStatusApi {

    fun fetchDailyPracticeStatus(onSucc: (DailyPracticeStatus) -> Unit, onError: (Boolean) -> Unit) {
        val json = Gson().toJson(PracticeBaseReq())
        KoHttp.postKoBean(ApiEndpoints.instance.getUserEasyErrorStatusUrl(), json, DailyPracticeStatus::class.java,
            DailyPracticeStatusCallback(onSucc, onError))
    }
}
