package com.yy.evnelor.web

import android.webkit.WebView
import org.robolectric.Shadows.shadowOf

/**
 * What a page's script does, for WebViews that run no script here: it calls the bridge the app registered,
 * window.AndroidJSInterfaceV2.invoke(module, method, params, callbackName), and answers what the bridge returns.
 */
object PageScript {
    fun invoke(web: WebView, module: String, method: String, params: String, callbackName: String): String {
        val bridge = shadowOf(web).getJavascriptInterface("AndroidJSInterfaceV2")
        return bridge.javaClass.getMethod("invoke", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(bridge, module, method, params, callbackName) as String
    }
}
