package com.yy.evnelor.web

import com.yy.evnelor.web.js.handler.IModuleJS
import org.json.JSONObject

/**
 * A page container over one WebView: loads urls, exposes the registered JS modules to the page and
 * pushes scripts and messages into it.
 */
interface ILiteWeb {
    fun addModuleJS(module: IModuleJS)

    /**
     * Blank urls are ignored. With clearHistory, the history before this page is dropped once it
     * has loaded.
     */
    fun loadUrl(url: String?, clearHistory: Boolean = false)

    fun refresh()

    fun destroy()

    /**
     * Delivers message to the page's message handler.
     */
    fun sendMessage(message: JSONObject)

    /**
     * Calls the page's global function with params as its one JSON argument.
     */
    fun loadYyJs(params: Any, function: String)
}
