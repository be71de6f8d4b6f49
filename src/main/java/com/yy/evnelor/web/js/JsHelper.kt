package com.yy.evnelor.web.js

import android.os.Looper
import android.webkit.WebView
import app.evnelor.text.util.log.Logger
import app.web.WebConstants
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * Runs scripts in a page: loadJs evaluates a script as given, callYyJs calls the page's global
 * function with params as its one JSON argument. Scripts always run on the WebView's UI thread.
 */
class JsHelper private constructor() {

    fun loadJs(webView: WebView, js: String) {
        val script = js.removePrefix(JS_SCHEME)
        Logger.debug(WebConstants.reqLogTag) { "loadJs $script" }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null)
        } else {
            webView.post { webView.evaluateJavascript(script, null) }
        }
    }

    fun callYyJs(webView: WebView, params: Any, function: String) {
        loadJs(webView, "$function(${toJsArgument(params)})")
    }

    private fun toJsArgument(params: Any): String {
        return when (params) {
            is JSONObject, is JSONArray -> params.toString()
            is String -> JSONObject.quote(params)
            else -> Gson().toJson(params)
        }
    }

    companion object {
        private const val JS_SCHEME = "javascript:"

        val instance: JsHelper by lazy { JsHelper() }
    }
}
