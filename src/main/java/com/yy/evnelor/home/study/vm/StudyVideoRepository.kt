/*
 * Fetches study videos page by page with a cursor and collects them into one ReviewState that is
 * published through LiveData. Each request posts the cursor, the type and a microsecond log id.
 * Both callbacks lead into updateList, which changes the shared state in place and publishes it
 * again.
 */
package com.yy.evnelor.home.study.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.evnelor.text.RuntimeContext
import app.review.youtube.ReviewState
import app.review.youtube.YouTubeVideoItem
import com.yy.evnelor.R
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import app.evnelor.text.util.log.Logger
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class StudyVideoRepository {

    private val listLiveData = MutableLiveData<ReviewState>()
    private val list: LiveData<ReviewState> = listLiveData

    /**
     * Empty means the first page. Each successful response replaces it with its cursor, or with
     * empty when the cursor is absent.
     */
    private var cursor = ""

    companion object {
        private var TAG = "DoubtListRepository"
    }

    fun getResults(): LiveData<ReviewState> = list

    fun requestStudyList(refresh: Boolean, type: String) {
        Logger.info(TAG) { "request: pageIndex=$cursor type=$type" }

        // The log line above prints the cursor as it was before this reset.
        if (refresh) cursor = ""

        val params = JSONObject()
        params.put("logId", MicrosClock.instance.currentMicros())
        params.put("cursor", cursor)
        params.put("type", type)

        val url = ApiEndpoints.instance.getSomeWonderfulStudyVideosUrl()
        KoHttp.postKoBean<StudyVideoRequestInfo>(url,
                params,
                StudyVideoRequestInfo::class.java,
                object : ICallBack<KoBean<StudyVideoRequestInfo>> {

                    override fun onSuccess(bean: KoBean<StudyVideoRequestInfo>?) {
                        if (bean == null) {
                            val msg = RuntimeContext.appContext.getString(R.string.no_net)
                            // A null bean is handled like a network failure: code -1 and the
                            // no_net message, with the type left empty.
                            updateList(null, -1, msg, refresh = refresh)
                        } else {
                            updateList(bean.result, bean.code, bean.msg, type, refresh)
                        }
                    }

                    override fun onFailure(exception: Throwable?) {
                        val msg = RuntimeContext.appContext.getString(R.string.no_net)
                        updateList(null, -1, msg, refresh = refresh)
                    }
                })
    }

    /**
     * Uses setValue, so it must run on the main thread.
     */
    private fun updateList(info: StudyVideoRequestInfo?, code: Int, msg: String = "", type: String = "", refresh: Boolean) {
        // The state object is created once and reused, so items build up across pages until a
        // refresh clears them.
        if (listLiveData.value == null) {
            listLiveData.value = ReviewState()
        }
        listLiveData.value?.code = code
        listLiveData.value?.msg = msg
        listLiveData.value?.hasMore = info?.hasNext ?: false

        if (info == null) {
            val data = listLiveData.value
            // A failed refresh only sets the refreshing flag, and the items already loaded stay in
            // place.
            if (refresh && (data != null)) {
                data.refreshing = true
            }
            listLiveData.value = data
        } else {
            if (refresh) {
                listLiveData.value?.videoItems?.clear()
                listLiveData.value?.items?.clear()
            }
            // videoItems holds the raw entries and items holds the wrapped ones, both added in the
            // same order.
            listLiveData.value?.videoItems?.addAll(info.list)
            // Each entry is wrapped with the request type, which also becomes its study type.
            for (videoItemInfo in info.list) {
                val item = YouTubeVideoItem(videoItemInfo, type)
                item.studyType = type
                listLiveData.value?.items?.add(item)
            }
        }
        // A failed request keeps the cursor, so the next non-refresh call retries the same page.
        if (info != null) cursor = info.cursor ?: ""
        // Assigning the same instance again makes observers see the changes made in place.
        listLiveData.value = listLiveData.value
    }

}
