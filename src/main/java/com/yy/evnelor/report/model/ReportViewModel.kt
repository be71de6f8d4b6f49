/*
 * Fetches a practice report over the network and publishes the parsed result through LiveData.
 * requestReport posts a JSON body holding the practice id, the last login uid and a log id. On a
 * zero response code it stores the parsed ReportResponse in reportData. An optional
 * ReportGetDataStateViewModel gets true on success, and false on an error code, an exception or a
 * network failure.
 */
package com.yy.evnelor.report.model

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login.LoginUidStore
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import f.o.f.net.KoNetProvider
import mockreport.model.QuestionItem2
import mockreport.model.ReportResponse
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.ICallBack
import org.json.JSONObject

class ReportViewModel : ViewModel() {

    companion object {
        var tag: String = "ReportViewModel"
            get() {
                return field
            }
    }

    private val reportData = MutableLiveData<ReportResponse>()

    private val reportListData = MutableLiveData<List<QuestionItem2>>()

    fun getReportData(): MutableLiveData<ReportResponse> {
        return reportData
    }

    fun getReportListData(): MutableLiveData<List<QuestionItem2>> {
        return reportListData
    }

    /**
     * 请求报告数据
     */
    fun requestReport(
        practiceBookId: String?,
        dataStateViewModel: ReportGetDataStateViewModel? = null
    ) {
        val json = JSONObject()
        // A microsecond timestamp, sent as logId with the request.
        val logId = MicrosClock.instance.currentMicros()
        json.put("practiceId", practiceBookId)
        json.put("uid", LoginUidStore.getLastUid())
        json.put("logId", logId)
        KoNetProvider.getNet().postString(
            ApiEndpoints.instance.getPracticeBookUrl(), json,
            object : ICallBack<String> {
                override fun onSuccess(data: String?) {
                    try {
                        // A null or empty body returns without setting the state flag, so
                        // observers see no update.
                        if (TextUtils.isEmpty(data)) {
                            return
                        }
                        val dataObj = JSONObject(data)
                        // optInt yields 0 when code is absent, so a body without a code is treated
                        // as success, and any other value reports false.
                        val respCode = dataObj.optInt("code")
                        if (respCode != 0) {
                            dataStateViewModel?.setDataState(false)
                            return
                        }
                        // Assigning value must happen on the main thread, and a parse failure
                        // falls into the catch and reports false.
                        reportData.value = ReportResponse.parse(data!!)
                        dataStateViewModel?.setDataState(true)
                    } catch (e: Exception) {
                        dataStateViewModel?.setDataState(false)
                        Logger.error(tag) { "Exception $e" }
                    }
                }

                override fun onFailure(e: Throwable?) {
                    e?.printStackTrace()
                    dataStateViewModel?.setDataState(false)
                }


            })

    }
}
