/*
 * Loads a user's exam papers over HTTP and publishes them through examPapers, with loadFailed
 * reporting whether the last request failed. requestExamPapers runs the blocking POST on
 * Dispatchers.IO, then parses the response body, clears loadFailed and refills the single list
 * held in examPapers. A null response becomes an IllegalStateException through error(). That
 * exception and any other one thrown in the coroutine reach PaperExceptionHandler, which logs it
 * and posts true to loadFailed.
 */
package com.yy.evnelor.previouspaper.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import evnelor.http.gson.KoBeanParser
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.previouspaper.model.ExamPaperInfo
import java.io.StringReader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class RecentExamPaperViewModel : ViewModel() {
    /**
     * The initial empty list keeps examPapers.value non-null, so the clear and addAll calls below
     * have a list to act on.
     */
    private val mutableExamPapers = MutableLiveData<MutableList<ExamPaperInfo>>(mutableListOf())
    val examPapers: LiveData<MutableList<ExamPaperInfo>> = mutableExamPapers

    private val mutableLoadFailed = MutableLiveData(false)
    val loadFailed: LiveData<Boolean> = mutableLoadFailed

    /**
     * Every call starts a separate request, and overlapping calls write into the same list, so the
     * results of the last one to finish remain.
     */
    fun requestExamPapers(uid: Long) {
        viewModelScope.launch(PaperExceptionHandler(this@RecentExamPaperViewModel)) {
            val response = withContext(Dispatchers.IO) {
                KoHttp.postSync(ApiEndpoints.instance.getUserExamPaperListUrl(), JSONObject().apply {
                    // logId is the current clock reading in microseconds, so each request carries
                    // its own value.
                    put("logId", MicrosClock.instance.currentMicros())
                    put("uid", uid)
                })
            } ?: error("Required value was null.")
            Logger.log("RecentExamPaperViewModel") { "response:${response.result}" }
            val data = KoBeanParser.parseKoBeanList(StringReader(response.result), ExamPaperInfo::class.java)
            Logger.log("RecentExamPaperViewModel") { "data:$data" }
            // loadFailed is cleared before the list changes, so observers reading both values see
            // the flag already false when the new papers arrive.
            mutableLoadFailed.value = false
            mutableExamPapers.value?.clear()
            mutableExamPapers.value?.addAll(data.result)
            // Re-assigning the same list notifies observers of the in-place change
            mutableExamPapers.value = mutableExamPapers.value
        }
    }

    private class PaperExceptionHandler(private val model: RecentExamPaperViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error("RecentExamPaperViewModel", exception)
            // postValue can be called from any thread, and the handler is not tied to the main
            // thread.
            model.mutableLoadFailed.postValue(true)
        }
    }



}
