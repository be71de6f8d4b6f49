/*
 * Fetches one page of the mistake list and reports it through MistakeListDataCallback. The
 * callback gets onGetList with a parsed MistakeListPage, or onError when offline, when the body is
 * null or cannot be parsed, or when the request fails.
 */
package com.yy.evnelor.mistakes.list.model

import app.mistakes.list.model.MistakeListPage
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.network.LoginChecker
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import app.evnelor.text.util.log.Logger
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.login.LoginUidStore

open class MistakeListRepository {

    /**
     * The endpoint and log tag are open, so subclasses can reuse this request flow against another
     * list URL.
     */
    open val apiUrl = ApiEndpoints.instance.listMistakeBookUrl
    open val tag = "MistakeListRepository"

    /**
     * When offline, onError runs synchronously before this returns.
     */
    fun requestMistakeList(pageIndex: Int, callback: MistakeListDataCallback) {
        Logger.info(tag) { "requestMistakeList: pageIndex=$pageIndex" }

        // Offline, onError fires straight away and no request is sent.
        if (!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
            callback.onError()
            return
        }

        val params = JSONObject()
        params.put("logId", MicrosClock.instance.currentMicros())
        params.put("uid", LoginUidStore.getLastUid())
        params.put("pageIndex", pageIndex)
        // Page size is fixed at ten and sent as a string, while pageIndex goes as a number.
        params.put("pageSize", "10")

        KoHttp.postString(apiUrl, params, object : ICallBack<String> {
            override fun onSuccess(response: String?) {
                try {
                    if (response != null) {
                        // Malformed JSON throws here and lands in the catch below, which reports
                        // onError.
                        val jsonObject = JSONObject(response)
                        val page = MistakeListPage()
                        page.parseResponse(jsonObject.optJSONObject("result"))
                        callback.onGetList(page)
                    } else {
                        callback.onError()
                    }
                } catch (e: Exception) {
                    callback.onError()
                    Logger.error(tag, e) { "Exception" }
                }

            }

            override fun onFailure(error: Throwable?) {
                Logger.error(tag, error) {}
                callback.onError()
            }
        })
    }


    interface MistakeListDataCallback {
        fun onGetList(list: MistakeListPage)

        fun onError()
    }
}
