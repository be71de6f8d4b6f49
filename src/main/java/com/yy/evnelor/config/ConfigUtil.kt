/*
 * Builds JSON requests for a remote config endpoint and an hdid report, and sends them through
 * KoHttp. Each request carries a logId taken from the microsecond clock. preConnect reuses
 * getAppInfo as a warm-up request. It only sends it when an AppConfig switch is on and KoHttp's
 * last request is old enough. getDocument runs on GlobalScope and, on a usable response, stores
 * two config values in this object's mutable fields.
 */
package com.yy.evnelor.config

import app.evnelor.text.RuntimeContext
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.config.entity.QuesConfigAppInfoEntity
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.manager.EvneLorManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import tv.athena.config.manager.AppConfig

object ConfigUtil {

    val tag: String = "ConfigUtil"
    /**
     * Written only by getDocument's success callback, from the second result entry; until then it
     * keeps its initial value.
     */
    var appInfoValue: String = ""
    /**
     * Written only by getDocument's success callback, from the first result entry.
     */
    var documentValue: String = ""

    /**
     * 预连接
     */
    fun preConnect() {
        Logger.log(tag) { "preConnect" }
        if (AppConfig.d.a("http_upload_pre_connect", false)) {
            // The value is in seconds, 300 by default; multiplying by 1000 gives 300000 ms to
            // compare with currentTimeMillis.
            val preConnectTime = AppConfig.d.a("http_upload_pre_connect_time", 5 * 60)
            // only reconnect when the last request is older than the configured seconds
            if (System.currentTimeMillis() - KoHttp.lastRequestTime > preConnectTime * 1000) {
                // Called with no callback, so the response is not handled here.
                getAppInfo()
            }
        }
    }

    /**
     * 上报hdid
     */
    fun reportHdid() {
        val json = JSONObject()
        json.put("logId", MicrosClock.instance.currentMicros())
        val hdidInfo = JSONObject()
        // uid is always sent as 0; only the hdid varies.
        hdidInfo.put("uid", 0)
        hdidInfo.put("hdid", EvneLorManager.hdid)
        json.put("hdidinfo", hdidInfo)
        Logger.log(tag) { "reportHdid json = $json url = ${ApiEndpoints.instance.reportHdidUrl}" }
        KoHttp.postBaseBean(
            ApiEndpoints.instance.reportHdidUrl,
            json,
            object : ICallBack<BaseBean> {
                override fun onSuccess(response: BaseBean?) {
                    Logger.log(tag) { "reportHdid onSuccess $response" }
                }

                override fun onFailure(t: Throwable?) {
                    Logger.log(tag) { "reportHdid onFailure $t" }
                }
            })
    }

    /**
     * 获取版本信息
     */
    fun getAppInfo(callback: ICallBack<KoBean<List<QuesConfigAppInfoEntity>>>? = null) {
        val json = JSONObject()
        json.put("logId", MicrosClock.instance.currentMicros())
        json.put("configKey", "VERSION_LIST")
        // names is a one-element array holding this app's name.
        json.put("names", JSONArray(arrayOf(RuntimeContext.appName)))
        Logger.log(tag) { "getAppInfo json = $json url = ${ApiEndpoints.instance.quesConfigUrl}" }
        KoHttp.postList(
            ApiEndpoints.instance.quesConfigUrl,
            json,
            QuesConfigAppInfoEntity::class.java,
            callback
        )
    }

    /**
     * 获取配置信息
     */
    fun getDocument() {
        // The request is built and posted inside a coroutine, so getDocument returns before any
        // response arrives.
        GlobalScope.launch {
            val json = JSONObject()
            json.put("logId", MicrosClock.instance.currentMicros())
            json.put("configKey", "EVNELOR_DOCUMENT")
            Logger.log(tag) { "getDocument json = $json url = ${ApiEndpoints.instance.quesConfigUrl}" }
            KoHttp.postList(ApiEndpoints.instance.quesConfigUrl, json, QuesConfigAppInfoEntity::class.java, object :
                ICallBack<KoBean<List<QuesConfigAppInfoEntity>>> {
                override fun onSuccess(response: KoBean<List<QuesConfigAppInfoEntity>>?) {
                    Logger.log(tag) { "getDocument onResponse $response" }
                    // At least two entries are required because both index 0 and index 1 are read.
                    // On error or a short list, both fields keep their previous values.
                    if (response == null || response.code != 0 || response.result.size <= 1) {
                        Logger.log(tag) { "getDocument onResponse error $response" }
                    } else {
                        documentValue = response.result[0].configValue
                        appInfoValue = response.result[1].configValue
                    }
                }

                override fun onFailure(t: Throwable?) {
                    Logger.log(tag) { "getDocument onError $t" }
                }
            })
        }
    }
}
