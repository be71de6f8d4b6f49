/*
 * Handles the exit request from page script by popping the web fragment from navigation.
 */
package com.yy.evnelor.web

import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.web.js.IJsUICallBack

class JsUiCallBackImpl : IJsUICallBack {
    override fun exit() {
        NavManager.instance.popFragment(WebFragment::class.hashCode())
    }
}
