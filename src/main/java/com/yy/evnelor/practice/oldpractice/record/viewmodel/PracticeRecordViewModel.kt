/*
 * Loads practice records page by page from the server into LiveData. requestNext advances
 * pageIndex behind the requesting flag and calls request, which posts a 10-item page, replaces the
 * list on page 0 or appends otherwise, and updates hasNext. Thrown errors reach the exception
 * handler, which marks page-0 failures and rolls the page back.
 */
package com.yy.evnelor.practice.oldpractice.record.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import evnelor.config.ApiEndpoints
import app.evnelor.text.util.log.Logger
import com.google.gson.Gson
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.practice.oldpractice.record.model.PracticeBaseReq
import com.yy.evnelor.practice.oldpractice.record.model.PracticeRecord
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

class PracticeRecordViewModel : ViewModel() {
    companion object {
        private const val TAG = "PracticeRecordViewModel"
    }

    private var pageIndex = 0
    private val requestUrl=ApiEndpoints.instance.getPracticeRecordUrl()
    private val recordsLive = MutableLiveData<MutableList<PracticeRecord>>(ArrayList())
    val records: LiveData<MutableList<PracticeRecord>> = recordsLive
    /**
     * Guards requestNext so only one next-page load runs; cleared when a request ends or fails.
     */
    private var requesting = false
    private val loadFailed = MutableLiveData<Boolean>()
    private val hasNext: MutableLiveData<Boolean> = MutableLiveData(true)
    fun request() {
        // Catches errors from the coroutine, including the null-result check and JSON parsing;
        // cleanup is relaunched in viewModelScope to update LiveData on the main thread.
        var handler = CoroutineExceptionHandler { _, exception ->
            Logger.error(TAG, exception) { "global catch" }
            viewModelScope.launch {
                if (pageIndex == 0) {
                    Logger.info(TAG) { "global catch fire error" }
                    loadFailed.value = true
                }
                // Undoes the requestNext increment: a failed page 3 leaves pageIndex at 2, so the
                // next call retries page 3.
                if (requesting && pageIndex > 0) {
                    pageIndex--
                }
                requesting = false
            }
        }

        viewModelScope.launch(handler) {
            if (hasNext.value == false) {
                Logger.info(TAG) { "disable load more" }
                requesting = false
                return@launch
            }
            val gson = Gson()
            // Snapshot of the page, read inside the async block.
            val page = pageIndex

            val futureResult = this.async(Dispatchers.Default) {
                KoHttp.postSync(
                    requestUrl,
                    gson.toJson(PracticeBaseReq().apply {
                        this.pageIndex = page
                        pageSize = 10
                    })
                )
            }

            val result = futureResult.await()?.result
            Logger.info(TAG) { "result:$result" }

            val json= JSONObject(checkNotNull(result) { "result must not be null" }).optJSONObject("result")
            // Only 1 means more pages; otherwise the check above ends further loads until reset.
            hasNext.value = json.getInt("hasNext") == 1

            if (pageIndex == 0) {
                recordsLive.value?.clear()
            }
            recordsLive.value?.addAll(
                gson.fromJson(
                    json.optJSONArray("data").toString(),
                    RecordListType().type
                )
            )
            // Reassigning the same list notifies observers, since in-place clear and addAll do
            // not.
            recordsLive.value = recordsLive.value
            loadFailed.value = false
            requesting = false

        }
    }

    fun requestNext() {
        if (requesting) return
        requesting = true
        pageIndex++
        Logger.info(TAG) { "request next:$pageIndex" }
        request()
    }

    fun reset() {
        // Only resets paging state; no request is made here.
        pageIndex = 0
        hasNext.value = true
    }

}
