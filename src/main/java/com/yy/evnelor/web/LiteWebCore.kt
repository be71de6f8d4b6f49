/*
 * Runs one WebView as a page container and bridges page scripts to native modules. The host calls
 * setWebView and setCallback, then create, which installs the settings, PageClient, ChromeClient
 * and JsBridge; loadUrl then records the page origin and whether history is cleared. Page and
 * chrome events are forwarded to IWebCallBack. Modules answer asynchronously through jsCallBack,
 * which evaluates a named function in the page. The clients share pageError, clearHistoryOnFinish
 * and pendingChooser, and destroy answers any open chooser before releasing the WebView and every
 * reference.
 */
package com.yy.evnelor.web

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.core.web.chooser.FileChooserMessage
import app.evnelor.text.util.log.Logger
import app.web.WebConstants
import app.web.jsapi.JsApiRouter
import com.yy.evnelor.web.js.IJsUICallBack
import com.yy.evnelor.web.js.JsHelper
import com.yy.evnelor.web.js.handler.IJsApi
import com.yy.evnelor.web.js.handler.IJsCallBack
import com.yy.evnelor.web.js.handler.IModuleJS
import org.json.JSONObject
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * The page reaches native code through window.AndroidJSInterfaceV2.invoke(module, method, params,
 * callbackName): registered modules are looked up by name first, then the built-in device, ui and
 * data apis. Only a page of the origin handed to loadUrl is answered: one the WebView navigated to
 * elsewhere gets nothing. Calls run on the main thread; the JS thread waits for the returned string.
 */
class LiteWeb : ILiteWeb {

    private var webView: WebView? = null
    private var callback: IWebCallBack? = null
    private var jsUiCallBack: IJsUICallBack? = null
    /**
     * Keyed by lowercased module name. A second module with the same name replaces the first.
     */
    private val modules = LinkedHashMap<String, IModuleJS>()
    private val apiRouter = JsApiRouter()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var pageError = false
    /**
     * Set by loadUrl and consumed by the first page finish that follows.
     */
    private var clearHistoryOnFinish = false
    /**
     * Lowercased origin of the url last passed to loadUrl; dispatch compares the WebView's current
     * url against it.
     */
    private var pageOrigin: String? = null
    /**
     * The open file chooser. It is answered with null before it is replaced or on destroy, so its
     * callback is never left unanswered.
     */
    private var pendingChooser: FileChooserMessage? = null

    private val jsCallBack = object : IJsCallBack {
        override fun callback(name: String?, data: String?) {
            if (name.isNullOrEmpty()) return
            // Builds a call to the named global function: name "cb" with data {"a":1} runs
            // cb({"a":1}), and null data runs cb(null). Nothing is run once the WebView is gone.
            webView?.let { JsHelper.instance.loadJs(it, "$name($data)") }
        }
    }

    fun setWebView(view: WebView?) {
        webView = view
    }

    fun setCallback(cb: IWebCallBack?) {
        callback = cb
    }

    fun setJsUiCallBack(cb: IJsUICallBack?) {
        jsUiCallBack = cb
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun create() {
        // create must follow setWebView; without a WebView it only logs.
        val view = webView ?: run {
            Logger.error(WebConstants.extLogTag) { "LiteWeb create without a WebView" }
            return
        }
        view.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
        }
        view.webViewClient = PageClient()
        view.webChromeClient = ChromeClient()
        view.addJavascriptInterface(JsBridge(), WebConstants.jsInterfaceV2Name)
    }

    override fun addModuleJS(module: IModuleJS) {
        module.setCallBack(jsCallBack)
        // Lookup lowercases too, so "Device" and "device" find the same module.
        modules[module.moduleName().lowercase()] = module
    }

    override fun loadUrl(url: String?, clearHistory: Boolean) {
        // The origin and history flag are kept from the previous load when the url is blank.
        if (url.isNullOrBlank()) return
        Logger.info(WebConstants.loadLogTag) { "LiteWeb loadUrl $url" }
        clearHistoryOnFinish = clearHistory
        pageOrigin = originOf(url)
        webView?.loadUrl(url)
    }

    override fun refresh() {
        webView?.reload()
    }

    override fun destroy() {
        // The open chooser gets null before the WebView goes away.
        pendingChooser?.answer(null)
        pendingChooser = null
        modules.clear()
        // The interface is removed and loading stopped before destroy. Once webView is null, every
        // later call does nothing.
        webView?.let {
            it.removeJavascriptInterface(WebConstants.jsInterfaceV2Name)
            it.stopLoading()
            it.destroy()
        }
        webView = null
        callback = null
        jsUiCallBack = null
    }

    override fun sendMessage(message: JSONObject) {
        loadYyJs(message, MESSAGE_HANDLER)
    }

    override fun loadYyJs(params: Any, function: String) {
        webView?.let { JsHelper.instance.callYyJs(it, params, function) }
    }

    private fun findApi(module: String): IJsApi? {
        // Registered modules are checked first; a module named like a built-in api replaces it.
        return modules[module.lowercase()] ?: apiRouter.getJsApi(module, jsCallBack, jsUiCallBack)
    }

    private fun originOf(url: String?): String? {
        val uri = Uri.parse(url ?: return null)
        return "${uri.scheme}://${uri.host}:${uri.port}".lowercase()
    }

    private fun dispatch(module: String?, method: String?, params: String?, callbackName: String?): String? {
        module ?: return null
        // Calls from a page whose origin differs from the loaded one get null, which reaches the
        // page as an empty string.
        if (originOf(webView?.url) != pageOrigin) return null
        val api = findApi(module) ?: run {
            Logger.error(WebConstants.reqLogTag) { "no js module $module" }
            return null
        }
        return try {
            // A throwing api is logged and answered with null.
            api.invoke(method, params, callbackName)
        } catch (e: Exception) {
            Logger.error(WebConstants.reqLogTag, e) { "js call $module.$method failed" }
            null
        }
    }

    private inner class JsBridge {
        @JavascriptInterface
        fun invoke(module: String?, method: String?, params: String?, callbackName: String?): String {
            Logger.debug(WebConstants.reqLogTag) { "invoke $module.$method $params" }
            val result = if (Looper.myLooper() == Looper.getMainLooper()) {
                dispatch(module, method, params, callbackName)
            } else {
                // The call is posted to the main thread and the JS thread waits up to five
                // seconds. After a timeout the page gets an empty string, and the posted task
                // still runs later with its result dropped.
                val task = FutureTask { dispatch(module, method, params, callbackName) }
                mainHandler.post(task)
                try {
                    task.get(CALL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                } catch (e: Exception) {
                    Logger.error(WebConstants.reqLogTag, e) { "js call $module.$method timed out" }
                    null
                }
            }
            Logger.debug(WebConstants.rspLogTag) { "invoke $module.$method -> $result" }
            return result ?: ""
        }
    }

    private inner class PageClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Each page start clears the error flag, so onPageFinished reports only errors of the
            // current load.
            pageError = false
            callback?.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (clearHistoryOnFinish) {
                clearHistoryOnFinish = false
                view?.clearHistory()
            }
            callback?.onPageFinished(pageError)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // Errors of subresources are ignored; only a main-frame failure marks the page and is
            // forwarded.
            if (request?.isForMainFrame != true) return
            pageError = true
            callback?.onReceivedError(error?.errorCode ?: 0, error?.description?.toString() ?: "",
                request.url?.toString() ?: "")
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val uri = request?.url ?: return false
            // These schemes stay in the WebView. Any other scheme, such as intent: or a custom
            // one, is cancelled here and handed to another app.
            return when (uri.scheme?.lowercase()) {
                "http", "https", "file", "about", "data", "javascript" -> false
                else -> {
                    openOutside(view, uri)
                    true
                }
            }
        }

        private fun openOutside(view: WebView?, uri: Uri) {
            val context = view?.context ?: return
            try {
                val intent = if (uri.toString().startsWith("intent:")) {
                    // A page's intent may only open what a browser link may: no named component or selector.
                    Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        component = null
                        selector = null
                    }
                } else {
                    Intent(Intent.ACTION_VIEW, uri)
                }
                // Needed because the context is the view's context, which is not necessarily an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // A missing app or an unparsable uri is logged; the page stays where it is.
                Logger.error(WebConstants.extLogTag, e) { "no app for $uri" }
            } catch (e: Exception) {
                Logger.error(WebConstants.extLogTag, e) { "bad uri $uri" }
            }
        }
    }

    private inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            callback?.onProgressChanged(newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            callback?.onReceivedTitle(view, title)
        }

        override fun onShowCustomView(view: View?, customViewCallback: CustomViewCallback?) {
            // Forwarded only when both arguments are present.
            if (view != null && customViewCallback != null) {
                callback?.onShowCustomView(view, customViewCallback)
            }
        }

        override fun onHideCustomView() {
            callback?.onHideCustomView()
        }

        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                                       fileChooserParams: FileChooserParams?): Boolean {
            // Returning false with no host or with missing arguments leaves the WebView to cancel
            // the chooser itself.
            val host = callback ?: return false
            if (filePathCallback == null || fileChooserParams == null) return false
            // Answers any earlier chooser with null before replacing it.
            pendingChooser?.answer(null)
            val message = FileChooserMessage(filePathCallback)
            pendingChooser = message
            host.doOpenFileChooser(fileChooserParams.createIntent(), message)
            return true
        }
    }

    companion object {
        private const val MESSAGE_HANDLER = "window.onNativeMessage"
        /**
         * Wait limit for a bridge call coming from the JS thread.
         */
        private const val CALL_TIMEOUT_SECONDS = 5L
    }
}
