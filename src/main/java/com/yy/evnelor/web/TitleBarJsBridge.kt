/*
 * Handles three titleBar JavaScript calls that change a bound TitleBarView's text color,
 * background color and back icon. bindTitleBar supplies the view and a color listener, and
 * setCallBack supplies the reply channel. Each handled call parses param as JSON and applies the
 * change. It answers through JsReturnHelper only when a callback is set; otherwise it returns
 * null, as it does for unknown names.
 */
package com.yy.evnelor.web

import android.graphics.Color
import android.widget.TextView

import app.evnelor.text.util.log.Logger
import app.web.jsapi.JsReturnHelper

import com.yy.evnelor.R
import com.yy.evnelor.web.js.handler.IJsCallBack
import com.yy.evnelor.web.js.handler.IModuleJS
import com.yy.evnelor.widget.TitleBarView

import org.json.JSONObject

class TitleBarJsBridge : IModuleJS {

    companion object TitleBarCompanion

    private var titleBarView: TitleBarView? = null
    private var callBack: IJsCallBack? = null
    private var onTitleBarColorChange: ((Int) -> Unit)? = null

    /**
     * A later call replaces both values. A null view turns every title bar change into a no-op,
     * while the listener still fires for backgrounds.
     */
    fun bindTitleBar(titleBarView: TitleBarView?, onTitleBarColorChange: (color: Int) -> Unit) {
        this.titleBarView = titleBarView
        this.onTitleBarColorChange = onTitleBarColorChange
    }

    override fun invoke(func: String?, param: String?, callbackId: String?): String? {
        return when (func) {
            "set_title_txt_color" -> {
                Logger.log("TitleBarJsBridge") {
                    "set_title_txt_color $param"
                }
                // optString yields an empty string when color is missing, so a blank value falls
                // back to opaque black. A param that is not a JSON object makes the constructor
                // throw, and an unparsable color makes Color.parseColor throw.
                var color = JSONObject(param).optString("color")
                if (color.isBlank()) {
                    color = "#FF000000"
                }
                titleBarView?.findViewById<TextView>(R.id.mTvTitle)?.setTextColor(Color.parseColor(color))
                return callBack?.let {
                    JsReturnHelper.returnToH5(
                        it, callbackId, "set_title_txt_color_success"
                    )
                }
            }
            "set_title_background" -> {
                Logger.log("TitleBarJsBridge") {
                    "set_title_background $param"
                }
                var color = JSONObject(param).optString("color")
                if (color.isBlank()) {
                    color = "#ffffffff"
                }
                val parseColor = Color.parseColor(color)
                titleBarView?.setBackground(parseColor)
                // Runs even when titleBarView is null; with a blank color it receives opaque
                // white, which is -1 as an Int.
                onTitleBarColorChange?.invoke(parseColor)
                return callBack?.let {
                    JsReturnHelper.returnToH5(it, callbackId, "set_title_background_success")
                }
            }
            "set_title_back_resource" -> {
                Logger.log("TitleBarJsBridge") {
                    "set_title_back $param"
                }
                // optBoolean defaults to false, so a missing isBlack selects the plain back icon.
                val isBlack = JSONObject(param).optBoolean("isBlack")
                if (isBlack) {
                    titleBarView?.setLeftRes(R.drawable.icon_nav_back_black)
                } else {
                    titleBarView?.setLeftRes(R.drawable.icon_nav_back)
                }
                return callBack?.let {
                    JsReturnHelper.returnToH5(it, callbackId, "set_title_back_success")
                }
            }
            else -> null
        }
    }

    override fun setCallBack(cb: IJsCallBack) {
        callBack = cb
    }

    override fun moduleName(): String {
        return "titleBar"
    }
}
