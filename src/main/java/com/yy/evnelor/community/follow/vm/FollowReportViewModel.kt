/*
 * Sends a follow action for one user to the follow-user endpoint. It also holds state, which both
 * follow list fragments observe to report cancel or follow events.
 */
package com.yy.evnelor.community.follow.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import follow.action.result.FollowingClickInfo
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class FollowReportViewModel : ViewModel() {

    val state = MutableLiveData<FollowingClickInfo>()

    fun report(followedUid: Long, action: Int) {
        val params = JSONObject()
        params.put("logId", MicrosClock.instance.currentMicros())
        params.put("followedUid", followedUid)
        params.put("action", action)
        // The reply body is ignored and failures are only printed, so callers get no feedback from
        // this request.
        KoHttp.postString(ApiEndpoints.instance.getFollowUserUrl(), params, ReportCallback())
    }


    class ReportCallback : ICallBack<String> {
        override fun onSuccess(t: String?) {

        }

        override fun onFailure(e: Throwable?) {
            e?.printStackTrace()
        }

    }
}
