package com.yy.evnelor.web

import android.webkit.WebView
import org.json.JSONArray
import org.mozilla.javascript.Context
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

    /**
     * Runs the script of the app's page that [web] loaded, in Rhino, on the scripts the app evaluated in it
     * ([evaluated], in order), and hands each bridge call the page makes to the app's bridge, as the page would.
     * Answers those calls as (method, params).
     */
    fun run(web: WebView, evaluated: List<String>): List<Pair<String, String>> {
        val page = web.context.assets.open(shadowOf(web).lastLoadedUrl.removePrefix("file:///android_asset/")).reader().readText()
        val js = Context.enter().apply { optimizationLevel = -1 }
        try {
            val scope = js.initStandardObjects()
            // The page's elements are drawn nowhere: its document only needs to take them.
            val shim = "var calls = []; var box = { appendChild: function () {} };\n" +
                "var document = { getElementById: function () { return box; }, createElement: function () { return {}; }, createTextNode: function () { return {}; } };\n" +
                "var window = { AndroidJSInterfaceV2: { invoke: function () { calls.push([].slice.call(arguments).map(String)); return \"\"; } } };\n"
            val script = shim + Regex("<script>([\\s\\S]*)</script>").find(page)!!.groupValues[1] + evaluated.joinToString("") { "$it;\n" }
            js.evaluateString(scope, script, "page", 1, null)
            val calls = Context.toString(js.evaluateString(scope, "JSON.stringify(calls)", "calls", 1, null))
            val list = JSONArray(calls)
            return (0 until list.length()).map { list.getJSONArray(it) }.map { call ->
                invoke(web, call.getString(0), call.getString(1), call.getString(2), call.getString(3))
                call.getString(1) to call.getString(2)
            }
        } finally {
            Context.exit()
        }
    }
}
