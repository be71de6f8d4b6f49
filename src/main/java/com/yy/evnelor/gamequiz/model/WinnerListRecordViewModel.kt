/*
 * Fetches pages of a game's winner list and exposes them as LiveData for the UI. loadWinners posts
 * the game id and cursor on the IO dispatcher and parses the reply into a WinnerListRecord. It
 * then updates myself, the paging fields and the accumulated list on the ViewModel's scope.
 * Callers pass the stored cursor back to fetch the next page while hasMore is true. Failures go to
 * RequestErrorHandler, which resets state only when the failed request was for the first page.
 */
package com.yy.evnelor.gamequiz.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.evnelor.text.util.log.Logger
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import com.yy.evnelor.http.KoHttp
import evnelor.http.gson.KoBeanParser
import java.io.StringReader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class WinnerListRecordViewModel: ViewModel() {
    companion object {
        /**
         * Read once when the companion is first initialized, so every request from any instance
         * uses the same URL.
         */
        private val requestUrl = ApiEndpoints.instance.gameWinnerListUrl
    }

    private var mutableMyself = MutableLiveData<WinnerUserInfo>()
    val myself: LiveData<WinnerUserInfo> = mutableMyself

    /**
     * Starts as an empty list so value is non-null for the clear and addAll below; the same list
     * object is mutated across pages.
     */
    private var mutableList = MutableLiveData<MutableList<WinnerUserInfo>>(ArrayList())
    val list: LiveData<MutableList<WinnerUserInfo>> = mutableList

    var hasMore = false
        private set
    var count = 0
        private set
    var cursor: String = ""
        private set

    /**
     * Called by the error handler after a failed first-page load; the accumulated list is left as
     * it is.
     */
    fun reset() {
        cursor = ""
        hasMore = false
        mutableMyself.postValue(null)
    }

    /**
     * With clear true the new page replaces the list, otherwise it is appended; a call with only
     * gameId fetches the first page because cursor defaults to empty.
     */
    fun loadWinners(gameId: Long, cursor: String = "", clear: Boolean = true) {
        // The handler keeps this call's cursor so it can tell a first-page failure from a later
        // page's.
        viewModelScope.launch(RequestErrorHandler(this, cursor)) {
            val response = withContext(Dispatchers.IO) {
                val req = JSONObject()
                req.put("logId", MicrosClock.instance.currentMicros())
                req.put("gameId", gameId)
                req.put("cursor", cursor)

                Logger.info("WinnerListRecordViewModel") { "req:$req" }

                KoHttp.postSync(requestUrl, req)
            }
            Logger.info("WinnerListRecordViewModel") { "ret:${response?.result}" }

            val result = KoBeanParser.parseKoBean(StringReader(response?.result), WinnerListRecord::class.java).result
            Logger.info("WinnerListRecordViewModel") { "result:$result" }

            mutableMyself.value = result.myself

            this@WinnerListRecordViewModel.count = result.count
            this@WinnerListRecordViewModel.cursor = result.cursor
            this@WinnerListRecordViewModel.hasMore = result.hasNext
            if (clear) {
                mutableList.value?.clear()
            }

            mutableList.value?.addAll(result.list)
            // Reassigning the same list notifies observers, since the in-place clear and addAll
            // above do not.
            mutableList.value = mutableList.value
        }
    }

    /**
     * Kotlin picks this overload for a two-argument call because it needs no defaults, so
     * loadWinners(7, cursor) keeps page one and appends page two.
     */
    fun loadWinners(gameId: Long, cursor: String) {
        loadWinners(gameId, cursor, false)
    }

    // Logs request failures; a failed first-page request clears the paging state.
    class RequestErrorHandler(private val model: WinnerListRecordViewModel, private val requestCursor: String)
        : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error("WinnerListRecordViewModel", exception) { "[WinnerListRecordViewModel] request error" }
            if (requestCursor.isEmpty()) {
                model.reset()
            }
        }
    }
}
