/*
 * Handles JavaScript bridge calls for the "appui" module: each recognised method name triggers a
 * native action (a toast, the login screen, or daily exercises) and, when a callback has been set
 * through setCallBack, returns a result string built by JsReturnHelper. Unknown methods, or any
 * call made before setCallBack, yield null.
 */
package com.yy.evnelor.web

import android.view.Gravity
import android.widget.Toast
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import app.web.jsapi.JsReturnHelper
import com.yy.evnelor.community.gold.web.CommunityJsBridge
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.web.js.handler.IJsCallBack
import com.yy.evnelor.web.js.handler.IModuleJS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class JSUIAppHandler : IModuleJS {

    override fun moduleName(): String {
        return "appui"
    }

    /**
     * Stays null until setCallBack runs; while null, every handled method still performs its
     * action but returns null.
     */
    private var callBack: IJsCallBack? = null
    override fun setCallBack(cb: IJsCallBack) {
        callBack = cb
    }

    override fun invoke(method: String?, params: String?, callId: String?): String? {

        when (method) {
            "show_toast" -> {
                // 展示Toast
                Logger.info(CommunityJsBridge.tag) { "show_toast $params" }
                // The toast is posted to the main thread, so invoke returns the success string
                // before the JSON is even parsed; malformed params or a missing toast_msg are only
                // logged.
                GlobalScope.launch(Dispatchers.Main){
                    try {
                        val json =  JSONObject(params)
                        val toastMsg = json.getString("toast_msg")
                        ToastUtils.showToast(RuntimeContext.appContext, toastMsg, Toast.LENGTH_SHORT, 0, Gravity.CENTER_VERTICAL)
                    } catch (e: Exception) {
                        Logger.info(CommunityJsBridge.tag) { "show_toast failed $e" }
                    }
                }
                callBack?.apply {
                    return JsReturnHelper.returnToH5(this, callId, "show_toast_sucess")
                }
            }
            "goto_login" -> {
                Logger.info(CommunityJsBridge.tag) { "goto_login" }
                EvneLorManager.navService.startLogin("LOGIN_FROM_PUSH_H5")
                callBack?.apply {
                    return JsReturnHelper.returnToH5(this, callId, "goto_login")
                }
            }
            "goto_dailyExercises" -> { // 去做每日一练
                Logger.info(CommunityJsBridge.tag) { "goto_dailyExercises" }
                EvneLorManager.jumpService.jump2DailyExercises("task")
                callBack?.apply {
                    return JsReturnHelper.returnToH5(this, callId, "goto_dailyExercises")
                }
            }
        }
        // Reached for unrecognised methods or when no callback is set.
        return null
    }
}
