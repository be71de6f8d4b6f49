/*
 * Posts a MicrosClock logId and the grade, sent as a string rather than BannerApi's integer, to
 * the play-now message endpoint; PlayNowCallback reports the result, or null, through one
 * callback.
 */
package app.home.vote

import com.yy.evnelor.home.homepage.model.PlayNowMessageData
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class PlayNowApi() {

    fun fetchPlayNowMessage(grade: Int, callback: (PlayNowMessageData?) -> Unit) {
        val json = JSONObject()
        json.put("logId", MicrosClock.instance.currentMicros())
        json.put("grade", grade.toString())
        KoHttp.postKoBean(
                ApiEndpoints.instance.getPlayNowMessageAltUrl(), json, PlayNowMessageData::class.java, PlayNowCallback(callback))
    }
}
