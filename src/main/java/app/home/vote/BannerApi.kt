/*
 * Posts a JSON body with a MicrosClock logId and the given grade to the banner-modules endpoint;
 * BannerCallback turns the parsed response into onSucc or the optional onError.
 */
package app.home.vote

import com.yy.evnelor.home.homepage.model.BannerListData
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class BannerApi {

    fun fetchBannerList(grade: Int, onSucc: (BannerListData) -> Unit, onError: ((Boolean) -> Unit)? = null) {
        val json = JSONObject()
        json.put("logId", MicrosClock.instance.currentMicros())
        json.put("grade", grade)
        KoHttp.postKoBean(ApiEndpoints.instance.getBannerModulesUrl(), json, BannerListData::class.java, BannerCallback(onSucc, onError))
    }
}
