/*
 * Fetches one page of video history and publishes it through playlistData. loadPlaylist sends the
 * page number in a JSON body, and KoHttp parses the reply into a KoBean wrapping a PlaylistBean.
 * Observers receive the bean on success and null otherwise, so null stands for every kind of
 * failure.
 */
package com.yy.evnelor.playlist.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.playlist.model.PlaylistBean
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import org.json.JSONObject

class PlaylistViewModel : ViewModel() {
    val playlistData = MutableLiveData<PlaylistBean>()


    fun loadPlaylist(page: Int) {
        val json = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("page", page)
        }
        KoHttp.postKoBean(ApiEndpoints.instance.videoHistoryUrl, json, PlaylistBean::class.java, object : ICallBack<KoBean<PlaylistBean>> {
                override fun onSuccess(result: KoBean<PlaylistBean>?) {
                    // Only a non-null response with code 0 publishes its payload; a nonzero code
                    // posts null just as a transport failure does.
                    if (result != null && result.code == 0) playlistData.postValue(result.result)
                    else playlistData.postValue(null)
                }
                override fun onFailure(throwable: Throwable?) {
                    throwable?.printStackTrace()
                    playlistData.postValue(null)
                }
            })
    }
}
