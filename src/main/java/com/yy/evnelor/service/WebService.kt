/*
 * Keeps a registry of WebViews and sends JavaScript only to the one added last; views are added
 * when they appear and removed when gone, and script calls do nothing while the registry is empty.
 */
package com.yy.evnelor.service

import android.content.Context
import android.webkit.WebView
import app.evnelor.text.util.log.Logger
import app.web.WebConstants
import com.alibaba.android.arouter.facade.annotation.Route
import com.yy.evnelor.web.js.JsHelper
import java.util.Vector
import m.a.x.text.StringUtils

@Route(path = "/service/web")
class WebService : IWebService {
    /**
     * Vector locks on each add, remove and lastElement; it accepts nulls and duplicates, and
     * remove drops only the first matching entry.
     */
    private val webViews = Vector<WebView?>()

    override fun init(context: Context?) {
        Logger.info("WebService") { "init" }
    }

    // The most recently added WebView, or null when none is registered
    val currentWebView: WebView?
        get() {
            // lastElement throws NoSuchElementException on an empty Vector, so emptiness is
            // checked first.
            if (webViews.isEmpty()) {
                Logger.error(WebConstants.extLogTag) { "webView is empty" }
                return null
            }
            return webViews.lastElement()
        }

    override fun add(view: WebView?) {
        webViews.add(view)
    }

    override fun remove(view: WebView?) {
        webViews.remove(view)
    }

    override fun loadJs(js: String) {
        if (!StringUtils.isBlank(js)) {
            currentWebView?.let {
                JsHelper.instance.loadJs(it, js)
            }
        }
    }

    override fun loadYyJs(params: Any, function: String) {
        currentWebView?.let {
            JsHelper.instance.callYyJs(it, params, function)
        }
    }


}
