/*
 * Maps a JS module name, case-insensitively, to a handler for "device", "ui" or "data", creating
 * each handler on first request and returning the same instance afterwards; unknown names give
 * null. Later calls keep the first callback and uiCallback, since cached handlers are not rebuilt.
 */
package app.web.jsapi

import com.yy.evnelor.web.js.IJsUICallBack
import com.yy.evnelor.web.js.handler.IJsApi
import com.yy.evnelor.web.js.handler.IJsCallBack
import com.yy.evnelor.web.js.handler.JSUIHandler

class JsApiRouter {

    private var deviceHandler: NullDeviceJsApi? = null
    private var uiHandler: JSUIHandler? = null
    private var dataHandler: UserInfoJsApi? = null

    fun getJsApi(
        module: String,
        callback: IJsCallBack,
        uiCallback: IJsUICallBack?
    ): IJsApi? = when (module.lowercase()) {
        "device" -> {
            deviceHandler ?: NullDeviceJsApi(callback).also {
                deviceHandler = it
            }
        }
        "ui" -> uiHandler ?: JSUIHandler(callback, uiCallback).also {
            uiHandler = it
        }
        "data" -> dataHandler ?: UserInfoJsApi(callback).also {
            dataHandler = it
        }
        else -> null
    }

}
