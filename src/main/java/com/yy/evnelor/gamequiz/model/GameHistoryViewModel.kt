/*
 * Loads game history for a grade one page at a time and exposes the accumulated records and a
 * failure flag as LiveData. Callers pass the stored cursor back into request to fetch the next
 * page. Each successful response replaces cursor and hasNext and appends its records to the same
 * mutable list. reset clears the paging state so that the next request starts again from an empty
 * cursor.
 */
package com.yy.evnelor.gamequiz.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import evnelor.http.gson.KoBeanParser
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.http.KoHttp
import java.io.StringReader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class GameHistoryViewModel : ViewModel() {
    companion object {
        /**
         * Resolved once, when the companion object is first initialized.
         */
        private val apiPath = ApiEndpoints.instance.urlForGameHistory
    }
    private var loadFailedLiveData = MutableLiveData<Boolean>(false)
    val loadFailed: LiveData<Boolean> = loadFailedLiveData

    private val recordsLiveData = MutableLiveData<MutableList<GameHistoryRecord>>(mutableListOf())
    val records: LiveData<MutableList<GameHistoryRecord>> = recordsLiveData

    var cursor: String = ""
        private set
    var hasNext: Boolean = false
        private set

    fun reset() {
        loadFailedLiveData.value = false
        cursor = ""
        hasNext = false
        // The list is cleared in place without a new value being set, so observers are not
        // notified until the next load.
        recordsLiveData.value?.clear()
    }

    fun request(grade: Int, cursor: String) {
        // This checks the stored cursor, not the argument, so a failure is flagged only while no
        // page has been loaded yet.
        val handler = CoroutineExceptionHandler { _, e ->
            Logger.error("GameHistoryViewModel", e)
            // Only the first page reports a failure
            if (this.cursor.isEmpty()) {
                loadFailedLiveData.postValue(true)
            }
        }
        viewModelScope.launch(handler) {
            loadFailedLiveData.value = false

            val ret = withContext(Dispatchers.IO) {
                val reqJson = JSONObject()
                        .put("logId", MicrosClock.instance.currentMicros())
                        .put("grade", grade)
                        .put("cursor", cursor)
                Logger.debug("GameHistoryViewModel") { "req:$reqJson" }
                val response = KoHttp.postSync(apiPath, reqJson)
                Logger.debug("GameHistoryViewModel") { "ret:${response?.result}" }
                // A null response makes StringReader throw, and that exception reaches the handler
                // above.
                KoBeanParser.parseKoBean(StringReader(response?.result), GameHistoryRecordResp::class.java)
            }
            Logger.debug("GameHistoryViewModel") { "parsed:$ret" }
            this@GameHistoryViewModel.cursor = ret.result.cursor
            hasNext = ret.result.hasNext
            recordsLiveData.value?.addAll(ret.result.list)
            // Reassigning the same list notifies observers, which the in-place addAll above does
            // not do.
            recordsLiveData.value = recordsLiveData.value
            loadFailedLiveData.value = false
        }
    }
}
