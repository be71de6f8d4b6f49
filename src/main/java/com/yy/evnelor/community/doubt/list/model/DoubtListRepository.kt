/*
 * Keeps one mutable DoubtListState in LiveData and fills it page by page from the question-list
 * endpoint. requestDoubtList posts the filters with the stored cursor, and both success and
 * failure callbacks go into handleResponse. handleResponse edits the shared state in place and
 * then republishes the same instance. The server's cursor is kept between calls, so a load-more
 * continues from the previous page. removeQuestion edits the same render list.
 */
package com.yy.evnelor.community.doubt.list.model

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.yy.evnelor.R
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp

import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.network.LoginChecker
import app.doubt.list.state.DoubtListState
import app.doubt.list.item2.DoubtItemRender
import app.evnelor.text.util.log.Logger

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

import org.json.JSONArray
import org.json.JSONObject

class DoubtListRepository {

    private val mutableResult = MutableLiveData<DoubtListState>()
    val result: LiveData<DoubtListState>
        get() = mutableResult
    /**
     * Server-issued paging token, where "0" means the first page; handleResponse resets it to "0"
     * after a response without data, so the next load-more starts over.
     */
    private var cursor: String = "0"

    fun removeQuestion(quesId: Long) {
        // deleteQuestion calls this on Dispatchers.IO, so the list is changed on the main thread,
        // where it is also filled and rendered.
        Handler(Looper.getMainLooper()).post {
            if (mutableResult.value?.renderItems != null && mutableResult.value?.renderItems!!.isNotEmpty()) {
                // The cast throws unless the state holds an ArrayList; only the first question
                // with a matching id is removed.
                val iterator = (mutableResult.value?.renderItems as ArrayList<DoubtItemRender>).iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().doubtInfo.quesId == quesId) {
                        iterator.remove()
                        break
                    }
                }
                // Setting the same instance again tells observers the list changed.
                mutableResult.value = mutableResult.value
            }
        }
    }

    fun requestDoubtList(
        refresh: Boolean,
        grade: List<String>,
        subject: List<Int>,
        status: Int,
        noAnswer: Boolean
    ) {
        Logger.info(TAG) {
            "request: pageIndex=$cursor " +
                    "grade=$grade subject=$subject"
        }
        // With no network the call returns without publishing anything, so observers see no
        // failure state.
        if (!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
            return
        }
        // A load-more call sets isRefresh to false, so a later failure does not mark the refresh as
        // failed.
        if (refresh) {
            cursor = "0"
            // These writes are skipped while no state exists, which holds until the first response
            // creates one in handleResponse.
            mutableResult.value?.isRefresh = true
        } else {
            mutableResult.value?.isRefresh = false
        }
        KoHttp.postKoBean(
            ApiEndpoints.instance.quesListUrl(),
            JSONObject().apply {
                put("logId", MicrosClock.instance.currentMicros())
                put("cursor", cursor)
                put("grades", JSONArray(grade))
                put("subjects", JSONArray(subject))
                put("status", status)
                put("noAnswer", noAnswer)
            },
            DoubtListRequestInfo::class.java,
            object : ICallBack<KoBean<DoubtListRequestInfo>> {
                // A null body is handled like a transport failure, with code -1 and the no-network
                // message.
                override fun onSuccess(data: KoBean<DoubtListRequestInfo>?) {
                    if (data == null) {
                        handleResponse(
                            null, -1,
                            RuntimeContext.appContext.getString(R.string.no_net)
                        )
                    } else {
                        handleResponse(data.result, data.code, data.msg)
                    }
                }

                override fun onFailure(throwable: Throwable?) {
                    handleResponse(
                        null, -1,
                        RuntimeContext.appContext.getString(R.string.no_net)
                    )
                }
            }
        )
    }

    private fun handleResponse(
        data: DoubtListRequestInfo?,
        errno: Int,
        msg: String
    ) {
        // The state is created on the first response; code, msg and hasNext are overwritten on
        // every response, and hasNext falls back to 0 without data.
        if (mutableResult.value == null) mutableResult.value = DoubtListState()
        mutableResult.value?.code = errno
        mutableResult.value?.msg = msg
        mutableResult.value?.hasNext = data?.hasNext ?: 0
        if (data == null) {
            mutableResult.value = mutableResult.value?.apply {
                // Existing items stay on failure; refreshFailed is raised only if the failed call
                // was a refresh.
                if (isRefresh) {
                    refreshFailed = true
                }
            }
        } else {
            // A cursor of "0" means this response answers a refresh or a first load, so the old
            // items are replaced instead of extended.
            if (cursor == "0") {
                mutableResult.value?.doubtItems?.clear()
                mutableResult.value?.renderItems?.clear()
            }
            mutableResult.value?.doubtItems?.addAll(data.quesList)
            data.quesList.forEach {
                mutableResult.value?.renderItems?.add(DoubtItemRender(it))
            }
        }
        // For example, a response with cursor "20" makes the next load-more send "20".
        cursor = data?.cursor ?: "0"
        mutableResult.value = mutableResult.value
    }

    companion object {
        @JvmField
        var TAG = "DoubtListRepository"
    }
}
