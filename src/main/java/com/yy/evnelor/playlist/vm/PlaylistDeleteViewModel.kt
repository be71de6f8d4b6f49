/*
 * Asks the server to delete watch history for one video and reports the outcome through
 * deleteResult. deleteHistory posts a JSON body to the batch-delete endpoint, and the callback
 * turns the reply into true or false. Each callback branch posts one value, so observers see false
 * for a missing body, a nonzero code and a transport failure alike.
 */
package com.yy.evnelor.playlist.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import org.json.JSONObject

class PlaylistDeleteViewModel : ViewModel() {

    val deleteResult = MutableLiveData<Boolean>()

    fun deleteHistory(videoId: String) {
        // The single id goes under the plural videoIds key as a plain string.
        val json = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("videoIds", videoId)
        }
        KoHttp.postString(
            ApiEndpoints.instance.batchDeleteHistoryUrl,
            json,
            object : ICallBack<String> {
                // Only a body whose code reads 0 counts as deleted; a null body or any other code
                // gives false.
                override fun onSuccess(result: String?) {
                    if (result == null) deleteResult.postValue(false)
                    else if (JSONObject(result).optInt("code") == 0) deleteResult.postValue(true)
                    else deleteResult.postValue(false)
                }

                override fun onFailure(throwable: Throwable?) {
                    throwable?.printStackTrace()
                    deleteResult.postValue(false)
                }
            })
    }
}
