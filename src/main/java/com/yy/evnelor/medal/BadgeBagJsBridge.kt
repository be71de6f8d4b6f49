/*
 * Handles web-page calls for the "BadgeBag" module. For "show_badge_detail", invoke reads medalId
 * and url from the JSON content and passes them to the lambda stored by setDetailCallback. It then
 * reports success through the IJsCallBack stored by setCallBack, and any other function name
 * yields null.
 */
package com.yy.evnelor.medal

import app.evnelor.text.util.log.Logger
import app.web.jsapi.JsReturnHelper
import com.yy.evnelor.community.gold.web.CommunityJsBridge
import com.yy.evnelor.web.js.handler.IJsCallBack
import com.yy.evnelor.web.js.handler.IModuleJS
import org.json.JSONObject

class BadgeBagJsBridge:IModuleJS {

    private var  callBack:IJsCallBack? = null

    private  var detailCallback: ((Long, String) -> Unit)? = null

    fun setDetailCallback(callback: (Long, String) -> Unit) {
        detailCallback = callback
    }

    /**
     * The handled branch evaluates to its last expression, so the call returns whatever returnToH5
     * yields, or null when setCallBack has not run yet.
     */
    override fun invoke(funcName: String?, content: String?, reqId: String?): String? {
        return when(funcName){
            "show_badge_detail" -> {
                Logger.log(CommunityJsBridge.tag) {
                    "show_badge_detail"
                }
                //解析id
                val medalId = JSONObject(content).getLong("medalId")
                //解析图片url
                val url = JSONObject(content).getString("url")
                detailCallback?.invoke(medalId,url)
                callBack?.let { JsReturnHelper.returnToH5(it, reqId, "show_badge_detail_success") }
            }
            else -> null
        }
    }

    override fun setCallBack(callBack: IJsCallBack) {
        this.callBack = callBack
    }

    override fun moduleName(): String {
        return "BadgeBag"
    }
}
