/*
 * Requests one page of an album's videos by posting a JSON body with the album id and cursor, and
 * hands the reply to caller callbacks. AlbumListCallback calls onSuccess with the parsed page, or
 * calls onError with true for an unusable reply and false when the request itself fails.
 */
package app.main.feature.video.album.list.loader

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.video.album.list.model.AlbumListListInfo
import org.json.JSONObject

class AlbumListLoader {

    class AlbumListCallback(private val onError: (serverError: Boolean) -> Unit,
                       private val onSuccess: (AlbumListListInfo) -> Unit): ICallBack<KoBean<AlbumListListInfo>> {

        // A missing response or list counts as a server error
        override fun onSuccess(bean: KoBean<AlbumListListInfo>?) {
            // An empty but non-null list still counts as success.
            bean?.result?.list?.let {
                onSuccess.invoke(bean.result)
            } ?: onError.invoke(true)
        }

        override fun onFailure(e: Throwable?) {
            onError.invoke(false)
        }
    }

    fun loadAlbumList(albumId: String, cursor: String,
                     onSucc: (AlbumListListInfo) -> Unit, onError: (serverError: Boolean) -> Unit) {
        val body = JSONObject()
        // logId carries the current clock reading in microseconds.
        body.put("logId", MicrosClock.instance.currentMicros())
        body.put("albumId", albumId)
        body.put("cursor", cursor)

        KoHttp.postKoBean(ApiEndpoints.instance.getVideosAtSomeAlbumUrl(), body, AlbumListListInfo::class.java,
            AlbumListCallback(onError, onSucc)
        )
    }
}
