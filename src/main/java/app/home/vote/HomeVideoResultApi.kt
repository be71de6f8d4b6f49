/*
 * Posts a MicrosClock logId and a cursor fixed at the string "0" to the wonderful-study-videos
 * endpoint; VideoResultCallback passes the HomeVideoResultData to onSucc or a flag to onError.
 */
package app.home.vote

import com.yy.evnelor.home.homepage.model.HomeVideoResultData
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class HomeVideoResultApi() {

    fun fetchVideoResult(onSucc: (HomeVideoResultData) -> Unit, onError: (Boolean) -> Unit) {
        val params = JSONObject()
        params.put("logId", MicrosClock.instance.currentMicros())
        params.put("cursor", "0")
        KoHttp.postKoBean(ApiEndpoints.instance.getWonderfulStudyVideosUrl(), params, HomeVideoResultData::class.java, VideoResultCallback(onError, onSucc))
    }
}
