/*
 * Fetches the mock test report over HTTP and publishes it, or a -1000 error envelope, through a
 * LiveData. requestReport posts a JSON body with a log id; the success callback parses the reply
 * on a GlobalScope coroutine, while the failure callback writes the error directly. Each outcome
 * replaces the single shared mutableData value, so observers see only the latest response.
 */
package com.yy.evnelor.report.mock.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.evnelor.text.RuntimeContext
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import com.google.gson.Gson
import com.yy.evnelor.R
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class MockReportRepository {
    private val mutableData = MutableLiveData<MockReportData>()
    val liveData: LiveData<MockReportData>
        get() = mutableData

    fun requestReport() {
        val data = JSONObject()
        // The current microsecond clock reading serves as the request's log id.
        data.put("logId", MicrosClock.instance.currentMicros())
        KoHttp.postString(
            ApiEndpoints.instance.getMockTestReportUrl(), data, object : ICallBack<String> {
                override fun onSuccess(data: String?) {
                    // Parse failures inside the coroutine fall back to the same -1000
                    // network-error envelope instead of crashing.
                    val handler = CoroutineExceptionHandler { _, _ ->
                        mutableData.postValue(
                            MockReportData(
                                -1000,
                                RuntimeContext.appContext.getString(R.string.net_error_tip),
                                null
                            )
                        )
                    }
                    // postValue is used inside because the coroutine runs off the main thread.
                    GlobalScope.launch(handler) {
                        if (data.isNullOrBlank()) {
                            mutableData.postValue(
                                MockReportData(
                                    -1000,
                                    RuntimeContext.appContext.getString(R.string.net_error_tip),
                                    null
                                )
                            )
                        } else {
                            val result = Gson().fromJson(data, MockReportData::class.java)
                            mutableData.postValue(result)
                        }
                    }
                }

                override fun onFailure(reason: Throwable?) {
                    // setValue, unlike postValue, must be called on the main thread.
                    mutableData.setValue(
                        MockReportData(
                            -1000,
                            RuntimeContext.appContext.getString(R.string.net_error_tip),
                            null
                        )
                    )
                }

            }
        )
    }
}
