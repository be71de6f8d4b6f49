package com.yy.evnelor.web

import android.webkit.WebView
import org.json.JSONArray
import org.junit.Assert.assertEquals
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
     * Runs the script of the app's page that [web] loaded, in Node, on the scripts the app evaluated in it
     * ([evaluated], in order), and hands each bridge call the page makes to the app's bridge, as the page would.
     * Answers those calls as (method, params).
     */
    fun run(web: WebView, evaluated: List<String>): List<Pair<String, String>> {
        val page = web.context.assets.open(shadowOf(web).lastLoadedUrl.removePrefix("file:///android_asset/")).reader().readText()
        val node = ProcessBuilder("node").redirectErrorStream(true).start()
        node.outputStream.writer().use { stdin ->
            // The page's elements are drawn nowhere: its document only needs to take them.
            stdin.write("var box = { appendChild: function () {} };\n")
            stdin.write("var document = { getElementById: function () { return box; }, createElement: function () { return {}; }, createTextNode: function () { return {}; } };\n")
            stdin.write("var window = { AndroidJSInterfaceV2: { invoke: function () { console.log(JSON.stringify([].slice.call(arguments))); return \"\"; } } };\n")
            stdin.write(Regex("<script>([\\s\\S]*)</script>").find(page)!!.groupValues[1])
            evaluated.forEach { stdin.write("$it;\n") }
        }
        val out = node.inputStream.bufferedReader().readText()
        assertEquals(out, 0, node.waitFor())
        return out.lines().filter { it.isNotEmpty() }.map { JSONArray(it) }.map { call ->
            invoke(web, call.getString(0), call.getString(1), call.getString(2), call.getString(3))
            call.getString(1) to call.getString(2)
        }
    }
}
