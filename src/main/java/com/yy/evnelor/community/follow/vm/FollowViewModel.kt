/*
 * Loads pages of a follow list from the following-list endpoint and publishes each outcome on
 * result, marking whether it answers a first-page request. The cursor links the calls: refresh
 * clears it, and each code 0 reply stores the next cursor for the following loadFollows call.
 */
package com.yy.evnelor.community.follow.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.evnelor.community.follow.model.FollowResult
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import follow.action.result.FollowPageResult
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class FollowViewModel : ViewModel() {

    private val followResult = MutableLiveData<FollowPageResult>()
    val mine = MutableLiveData<Boolean>()
    val result: LiveData<FollowPageResult> = followResult

    /**
     * An empty cursor means the first page. It only advances on a code 0 reply, so a failed call
     * resends the same cursor; a refresh sets it back to the first page.
     */
    private var cursor = ""

    /**
     * limit defaults to 10 items per page; the stored cursor is sent unchanged unless refresh
     * clears it first.
     */
    fun loadFollows(queryUid: Long, queryType: Int, limit: Int = 10, refresh: Boolean = false) {
        if (refresh) cursor = ""
        val params = JSONObject()
        params.put("logId", MicrosClock.instance.currentMicros())
        params.put("queryUid", queryUid)
        params.put("queryType", queryType)
        params.put("cursor", cursor)
        params.put("limit", limit)
        KoHttp.postKoBean(ApiEndpoints.instance.getFollowingListUrl(),
            params,
            FollowResult::class.java,
            object : ICallBack<KoBean<FollowResult>> {
                override fun onSuccess(bean: KoBean<FollowResult>?) {
                    if (bean == null) {
                        // A null bean, a nonzero code and a transport failure all post a null
                        // result, so observers see one failure shape; the first-page flag is read
                        // from the cursor at reply time.
                        followResult.postValue(FollowPageResult(cursor.isEmpty(), null))
                        return
                    }

                    if (bean.code == 0) {
                        // The flag is computed before the cursor moves: a refresh reply carrying
                        // cursor c1 posts first = true and then stores c1, so the next call posts
                        // first = false.
                        followResult.postValue(FollowPageResult(cursor.isEmpty(), bean.result))
                        cursor = bean.result.cursor
                    } else {
                        followResult.postValue(FollowPageResult(cursor.isEmpty(), null))
                    }
                }

                override fun onFailure(e: Throwable?) {
                    e?.printStackTrace()
                    followResult.postValue(FollowPageResult(cursor.isEmpty(), null))
                }
            })
    }
}
