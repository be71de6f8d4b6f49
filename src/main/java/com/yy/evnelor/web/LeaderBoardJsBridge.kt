/*
 * JavaScript bridge module "leaderBoard" whose only method, goto_person_info, opens a user's
 * profile by uid and reports success through the callback set with setCallBack; other methods
 * return null.
 */
package com.yy.evnelor.web

import com.yy.evnelor.community.GotoPersonInfoHelper
import com.yy.evnelor.web.js.handler.IJsCallBack
import com.yy.evnelor.web.js.handler.IModuleJS
import app.web.jsapi.JsReturnHelper
import app.evnelor.text.util.log.Logger
import org.json.JSONObject

class LeaderBoardJsBridge : IModuleJS {

    companion object {}

    override fun moduleName(): String {
        return "leaderBoard"
    }

    private var callBack: IJsCallBack? = null
    override fun setCallBack(cb: IJsCallBack) {
        callBack = cb
    }

    override fun invoke(method: String?, params: String?, callId: String?): String? {

        if (method == "goto_person_info") {
            Logger.info("LeaderBoardJsBridge") { "goto_person_info $params" }
            // JSONObject and getLong throw JSONException on malformed params or a missing uid,
            // which propagates out of invoke before any navigation.
            val jsonP = JSONObject(params)

            val uid = jsonP.getLong("uid")
            GotoPersonInfoHelper.jumpToPersonInfo(uid)

            callBack?.apply {
                return JsReturnHelper.returnToH5(this, callId, "goto_person_info_success")
            }
        }

        return null
    }
}
