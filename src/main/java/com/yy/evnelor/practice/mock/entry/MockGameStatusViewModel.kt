/*
 * Fetches the mock-exam status from the server and publishes it to observers through LiveData.
 * Each fetchGameStatus call launches a coroutine in the ViewModel's scope. That coroutine posts a
 * request carrying a microsecond log id on the IO dispatcher, parses the returned JSON into
 * MockGameStatus, and assigns the result on the main thread. Exceptions thrown in that coroutine
 * go to ExceptionHandler, which logs them.
 */
package com.yy.evnelor.practice.mock.entry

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

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import tv.athena.http.api.IResponse

class MockGameStatusViewModel : ViewModel() {

    /**
     * Passing CoroutineExceptionHandler (its companion Key) as the key lets launch pick this
     * element up as the handler. It only logs, so status keeps its previous value when a fetch
     * fails.
     */
    class ExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error("MockGameStatusViewModel", exception) { "GameStatusViewModel request error" }
        }
    }

    /**
     * Only this ViewModel writes here; observers get the read-only status view.
     */
    private val mutableStatus = MutableLiveData<MockGameStatus>()
    val status: LiveData<MockGameStatus> = mutableStatus

    fun fetchGameStatus() {
        viewModelScope.launch(ExceptionHandler(CoroutineExceptionHandler)) {
            val response: IResponse<String>? =
                withContext(Dispatchers.IO) {
                    val json = JSONObject()
                    json.put("logId", MicrosClock.instance.currentMicros())

                    Logger.info("MockGameStatusViewModel") { "req:${json}" }

                    // The synchronous post runs inside the IO context so the main thread is not
                    // blocked during the network call.
                    return@withContext KoHttp.postSync(statusUrl, json)
                }
            Logger.info("MockGameStatusViewModel") { "origin json:${response?.result}" }

            val bean = KoBeanParser.parseKoBean(
                    StringReader(response?.result),
                    MockGameStatus::class.java
                   )
            Logger.info("MockGameStatusViewModel") { "result:${bean}" }

            // Assigning value directly is allowed because viewModelScope resumes on the main
            // dispatcher after withContext returns.
            mutableStatus.value = bean.result
        }
    }

    companion object {
        /**
         * Resolved once, when the companion is first initialized, and shared by every instance.
         */
        private val statusUrl: String = ApiEndpoints.instance.getMockHomeEntryUrl()
    }
}
