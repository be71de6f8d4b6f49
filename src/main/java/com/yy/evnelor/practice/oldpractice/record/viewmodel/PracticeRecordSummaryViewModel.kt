/*
 * Fetches the user's practice summary by posting a default BaseReq as JSON, parsing the reply into
 * PracticeSummary and publishing it through LiveData. request() runs the blocking post and parsing
 * on the IO dispatcher, then sets the LiveData values back on viewModelScope. success becomes
 * false on a null parse result, a thrown error or an uncaught failure, and true only after summary
 * has been set.
 */
package com.yy.evnelor.practice.oldpractice.record.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import evnelor.config.ApiEndpoints
import evnelor.http.gson.KoBeanParser
import app.evnelor.text.util.log.Logger
import com.google.gson.Gson
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.practice.oldpractice.record.model.BaseReq
import com.yy.evnelor.practice.oldpractice.record.model.PracticeSummary
import java.io.StringReader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PracticeRecordSummaryViewModel : ViewModel() {
    /**
     * Read once, when the ViewModel is created.
     */
    val requestUrl = ApiEndpoints.instance.userPracticeInfoUrl

    private val summaryData: MutableLiveData<PracticeSummary> = MutableLiveData()
    val summary: LiveData<PracticeSummary> = summaryData

    private val successData = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = successData

    fun request() {
        // Any uncaught failure of the request is reported as an unsuccessful load
        viewModelScope.launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                              CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Logger.error("PracticeRecordSummaryViewModel", exception) { "launch on ViewModelScope" }
                // The handler runs outside the failed coroutine, so the LiveData value is set from
                // a new coroutine on viewModelScope.
                viewModelScope.launch {
                    successData.value = false
                }

            }

        }) {
            val result = async(Dispatchers.IO) {
                // postSync blocks the thread, which is why it runs on Dispatchers.IO; a null
                // response or null result gives null here, and parsing is skipped.
                val result = KoHttp.postSync(
                    requestUrl,
                    Gson().toJson(BaseReq())
                )?.result

                Logger.debug("PracticeRecordSummaryViewModel") { "response:$result" }

                result?.let { KoBeanParser.parseKoBean(StringReader(it), PracticeSummary::class.java) }
            }

            try {
                // await rethrows any failure from the async block, so a parse error ends in the
                // catch below.
                result.await().let {

                    Logger.debug("PracticeRecordSummaryViewModel") { "result:$it" }

                    if (it == null)
                        successData.value = false
                    else {
                        // summary is set before success turns true, so an observer of success can
                        // already read the new summary.
                        summaryData.setValue(it.result)
                        successData.value = true
                    }

                }
            } catch (e: Throwable) {
                successData.value = false
                Logger.debug("PracticeRecordSummaryViewModel") { "await for result" }
            }
        }
    }

    companion object {
    }
}
