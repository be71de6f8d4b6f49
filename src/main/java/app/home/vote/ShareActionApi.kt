/*
 * Fetches home share details once, then serves them from memory: ShareActionCallback stores each
 * non-null result in cachedShareInfo, and later fetchShareInfo calls answer synchronously from it.
 */
package app.home.vote

import com.yy.evnelor.home.homepage.model.HomeShareActionInfo
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

object ShareActionApi {

    internal var cachedShareInfo: HomeShareActionInfo? = null

    fun fetchShareInfo(onSucc: (HomeShareActionInfo) -> Unit, onError: (Boolean) -> Unit) {
        cachedShareInfo?.let {
            onSucc(it)
            return
        }
        // Calls made before the first reply arrives each send their own request.
        val params = JSONObject()
        params.put("logId", MicrosClock.instance.currentMicros())
        KoHttp.postKoBean(
                ApiEndpoints.instance.getHomeShareDetailsUrl(),
                params,
                HomeShareActionInfo::class.java,
                ShareActionCallback(onError, onSucc)
        )
    }
}
