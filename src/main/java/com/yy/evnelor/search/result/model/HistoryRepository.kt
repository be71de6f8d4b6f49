/*
 * Fetches one history record from the server by id and publishes the outcome through a single
 * LiveData. loadHistory posts a JSON body with uid, id, a microsecond log id and device info. On
 * success it stores the parsed result. An empty id, an empty response or a network failure each
 * store a placeholder with code -1. Every network completion also reports a timing event, after
 * which StatsHolder.stats is cleared.
 */
package com.yy.evnelor.search.result.model

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.yy.evnelor.component.http.ICallBack
import app.login.LoginUidStore
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.util.DeviceInfo
import app.evnelor.text.util.log.Logger
import f.o.f.net.KoNetProvider
import f.o.f.net.stats.StatsHolder
import m.a.x.text.StringUtils
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import org.json.JSONObject

/**
 * @className: com.yy.evnelor.search.result.model.HistoryRepository
 * @packageName: com.yy.evnelor.search.result.model
 **/
internal class HistoryRepository {
    /**
     * One LiveData for the repository's whole life: each load overwrites its value, and
     * resultObservable hands out this same object.
     */
    private val resultLiveData = MutableLiveData<OCRResult>()

    /**
     * Code -1 with an empty qaList makes hasQaItems return false, so observers treat it as "no
     * result".
     */
    private fun emitEmptyResult() {
        val result = OCRResult()
        result.code = -1
        resultLiveData.value = result
    }

    /**
     * @des 拉取历史记录数据接口
     * @param historyId 历史记录id
     */
    fun loadHistory(historyId: String?) {
        // A null or empty id fails at once, with no request and no stats event.
        if (StringUtils.isEmpty(historyId)) {
            emitEmptyResult()
            return
        }
        // The same log id goes into the request and into key3 of the stats event, linking the two.
        val logId = MicrosClock.instance.currentMicros()
        val startTime = SystemClock.uptimeMillis()
        //历史数据接接口
        val json = JSONObject()
        json.put("uid", LoginUidStore.getLastUid())
        json.put("hisotryId", historyId)
        json.put("logId", logId)
        DeviceInfo.addDeviceInfo(json)
        Logger.info(TAG) { "startLoadHistory json = $json" }
        KoNetProvider.getNet()
            .postString(ApiEndpoints.instance.getHistoryAnswerUrl(), json, object :
                ICallBack<String?> {
                override fun onSuccess(response: String?) {
                    if (StringUtils.isEmpty(response)) {
                        emitEmptyResult()
                    } else {
                        // parse returns null on malformed JSON, so observers can receive a null
                        // value here.
                        resultObservable.value = OCRResult.parse(response!!)
                    }
                    // Uptime is monotonic, so for example a start of 1000 and an end of 1350 gives
                    // a cost of 350 ms whatever wall-clock changes occur.
                    val costTime = SystemClock.uptimeMillis() - startTime
                    reportLoadEvent("10010", "0003", costTime, "1", logId)
                }

                override fun onFailure(e: Throwable?) {
                    Logger.error(TAG, e) {}
                    emitEmptyResult()
                    val costTime = SystemClock.uptimeMillis() - startTime
                    reportLoadEvent(
                        "10010",
                        "0003",
                        costTime,
                        "0",
                        logId,
                        e?.message
                    )
                }
            })
    }

    val resultObservable: MutableLiveData<OCRResult>
        get() = resultLiveData

    /**
     * 拉取历史统计
     */
    private fun reportLoadEvent(
        eventName: String,
        eventCode: String,
        cost: Long,
        loadStatus: String,
        logid: Long,
        errorMsg: String? = "",
        source: String? = null
    ) {
        // Numbers are sent as strings, so a cost of 350 becomes "350" in key1. errorMsg defaults
        // to "" on success, and a null source becomes "".
        val builder = EventBuilder.create()
            .eventId(eventName)
            .label(eventCode)
            .put(
                "key1",
                cost.toString() + ""
            ) // 耗时
            .put(
                "key2",
                loadStatus
            ) // 1页面数据获取成功 0页面数据获取失败
            .put(
                "key3",
                logid.toString() + ""
            ) // 日志id
            .put("key4", errorMsg) // 页面加载失败原因
            .put("key10", source ?: "")
        EventReporter.report(builder)
        // The shared StatsHolder.stats is reset after every report.
        StatsHolder.stats = null
    }

    companion object {
        private var TAG = HistoryRepository::class.java.simpleName
    }
}
