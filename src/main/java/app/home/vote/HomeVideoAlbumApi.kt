/*
 * Posts a body holding only a MicrosClock logId to the albums endpoint; HomeVideoAlbumCallback,
 * given onError first and onSucc second, delivers the HomeVideoAlbumList or the error flag.
 */
package app.home.vote

import com.yy.evnelor.home.homepage.model.HomeVideoAlbumList
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class HomeVideoAlbumApi() {

    fun fetchVideoAlbumList(onSucc: (HomeVideoAlbumList) -> Unit, onError: (Boolean) -> Unit) {
        val params = JSONObject()
        params.put("logId", MicrosClock.instance.currentMicros())
        KoHttp.postKoBean(ApiEndpoints.instance.getAlbumsUrl(), params, HomeVideoAlbumList::class.java, HomeVideoAlbumCallback(onError, onSucc))
    }
}
