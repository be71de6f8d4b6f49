/*
 * Loads a user's real exam counts for a grade over HTTP and publishes them through counts.
 * requestCounts runs the blocking POST on Dispatchers.IO, parses the response text into a list,
 * then refills the single list held in counts. Any exception in that coroutine goes to
 * CountExceptionHandler, which logs it and sets loadFailed to true; a run that completes sets it
 * back to false.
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
import com.yy.evnelor.previouspaper.model.RealExamCountInfo
import java.io.StringReader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class RealExamCountViewModel : ViewModel() {
    private val url = ApiEndpoints.instance.getRealExamListUrl()
    /**
     * Starting with an empty list keeps counts.value non-null before the first response arrives.
     */
    private val mutableCounts = MutableLiveData<MutableList<RealExamCountInfo>>(mutableListOf())
    val counts: LiveData<MutableList<RealExamCountInfo>> = mutableCounts
    private val loadFailed = MutableLiveData(false)
    /**
     * Each call launches its own request, so overlapping calls all clear and refill the same list
     * and the last to finish wins.
     */
    fun requestCounts(uid: Long, grade: Int) {
        viewModelScope.launch(CountExceptionHandler(this)) {
            // Only the network call moves to the IO dispatcher; the code after it resumes on
            // viewModelScope's main dispatcher, where assigning value is allowed.
            val response = withContext(Dispatchers.IO) {
                KoHttp.postSync(url, JSONObject().apply {
                    put("logId", MicrosClock.instance.currentMicros())
                    put("uid", uid)
                    put("grade", grade)
                })
            }
            Logger.log("RealExamCountViewModel") { "resopnse:${response!!.result}" }
            val bean = KoBeanParser.parseKoBeanList(
                StringReader(response!!.result),
                RealExamCountInfo::class.java
            )
            // The list is refilled in place, so observers that kept a reference to it see the new
            // items.
            mutableCounts.value?.clear()
            mutableCounts.value?.addAll(bean.result)
            // Re-assigning the same list notifies observers of the in-place change
            mutableCounts.value = mutableCounts.value
            loadFailed.value = false
        }
    }

    private class CountExceptionHandler(private val model: RealExamCountViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error("RealExamCountViewModel", exception)
            // postValue works from any thread, so the flag can be set wherever the handler runs.
            model.loadFailed.postValue(true)
        }
    }
}
