/*
 * Serves "goto" and "exit" from page script. exit asks the optional UI callback to close. goto
 * opens a decoded target page. Both reply with ResultData(0) through JsReturnHelper and the
 * constructor's callback. Unknown methods return null.
 */
package com.yy.evnelor.web.js.handler

import android.net.Uri
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.web.js.IJsUICallBack
import com.yy.evnelor.web.js.ResultData
import app.evnelor.text.util.log.Logger
import app.web.WebConstants
import app.web.jsapi.JsReturnHelper
import java.net.URLDecoder
import org.json.JSONObject

class JSUIHandler(private val callBack: IJsCallBack, private val uiCallBack: IJsUICallBack?) : IJsApi {
    override fun invoke(method: String?, data: String?, cbName: String?): String? {
        return when (method) {
            "goto" -> gotoUrl(data, cbName)
            "exit" -> exitUi(data, cbName)
            else -> null
        }
    }

    private fun exitUi(data: String?, cbName: String?): String {
        uiCallBack?.exit()
        return JsReturnHelper.returnToH5(callBack, cbName, ResultData(0))
    }

    private fun gotoUrl(data: String?, cbName: String?): String {
        try {
            // With no data it returns the text "null" at once and sends no result reply.
            data ?: return "null"
            val jsonObj = JSONObject(data)
            val redirectUrl = jsonObj.optString("uri")
            // Only a uri with this fixed prefix navigates; any other uri falls through to the
            // success reply.
            if (redirectUrl.startsWith("yymobile://Web/Features/5/Url/")) {
                val jumpUrl = redirectUrl.replace("yymobile://Web/Features/5/Url/", "")
                // The target is decoded twice, here and by Uri.decode, so "a%2520b" becomes
                // "a%20b", then "a b".
                val targetUrl = URLDecoder.decode(jumpUrl, "UTF-8")
                EvneLorManager.navService.startWeb(Uri.decode(targetUrl))
            }
        } catch (e: Exception) {
            // Bad JSON or decode errors are only logged; the caller still gets ResultData(0).
            Logger.error(WebConstants.extLogTag, e) { "parse goto fail" }
        }
        return JsReturnHelper.returnToH5(callBack, cbName, ResultData(0))
    }

}
