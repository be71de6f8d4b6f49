/*
 * Requests one page of albums in a column by posting a JSON body with the column id and cursor,
 * and hands the reply to caller callbacks. AlbumSetCallback reports onError(false) when the
 * request fails and onError(true) when no bean arrives.
 */
package app.main.feature.video.album.loader

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.video.album.model.AlbumSetListInfo
import org.json.JSONObject

class AlbumSetLoader {

    class AlbumSetCallback(private val onError: (serverError: Boolean) -> Unit,
                           private val onSuccess: (AlbumSetListInfo) -> Unit): ICallBack<KoBean<AlbumSetListInfo>> {
        override fun onSuccess(bean: KoBean<AlbumSetListInfo>?) {
            // Only a null bean is treated as a server error; the result is forwarded without
            // checking it or its list.
            bean?.let {
                onSuccess.invoke(it.result)
            } ?: onError.invoke(true)
        }

        override fun onFailure(e: Throwable?) {
            onError.invoke(false)
        }
    }

    /**
     * columnId: 专辑专栏ID
     * cursor: 分页标签
     */
    fun loadAlbumSet(columnId: Int, cursor: String,
                        onSucc: (AlbumSetListInfo) -> Unit, onError: (serverError: Boolean) -> Unit) {
        val body = JSONObject()
        // logId carries the current clock reading in microseconds.
        body.put("logId", MicrosClock.instance.currentMicros())
        body.put("columnId", columnId)
        body.put("cursor", cursor)

        KoHttp.postKoBean(ApiEndpoints.instance.getAlbumsAtSomeColumnUrl(), body, AlbumSetListInfo::class.java,
            AlbumSetCallback(onError, onSucc)
        )
    }
}
