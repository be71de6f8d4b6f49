/*
 * Handles only the method "cww". It prints the input and returns a JSON-encoded greeting at once.
 * Three seconds later it sends a second greeting under the caller's callback name, through the
 * callback given to setCallBack. Any other method yields null.
 */
package com.yy.evnelor.web.js.handler

import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JSModuleDemoHandler : IModuleJS {
    /**
     * Null until setCallBack runs; the delayed send uses a safe call, so with no callback set the
     * later message is dropped.
     */
    private var callBack: IJsCallBack? = null
    override fun invoke(method: String?, data: String?, cbName: String?): String? {
        if ("cww" == method) {
            return handleCww(data, cbName)
        }
        return null
    }

    override fun setCallBack(cb: IJsCallBack) {
        callBack = cb
    }

    private fun handleCww(data: String?, cbName: String?): String {
        println("cww_test $data $cbName")
        // GlobalScope ties the coroutine to no screen, and callBack is read when the delay ends,
        // not at launch.
        GlobalScope.launch {
            delay(3000)
            callBack?.callback(cbName, Gson().toJson("cww_test delay callback hello_cww"))
        }
        // Gson encodes a String as a JSON string literal, so the caller gets the text wrapped in
        // double quotes.
        return Gson().toJson("cww_test immediate hello_cww")
    }

    override fun moduleName(): String {
        return "ui"
    }
}
