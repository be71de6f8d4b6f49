/*
 * JS API answering "uid" and "hdid" with values from EvneLorManager; each value is turned into
 * JSON, sent to the page through the callback under the given callback name, and also returned.
 * Other methods return null, and params is not used.
 */
package app.web.jsapi

import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.web.js.handler.IJsApi
import com.yy.evnelor.web.js.handler.IJsCallBack

class UserInfoJsApi(val callback: IJsCallBack) : IJsApi {

    override fun invoke(
        method: String?, params: String?, jsCallbackMethodName: String?
    ): String? {
        return when (method) {
            "uid" -> {
                getUid2(params, jsCallbackMethodName)
            }
            "hdid" -> {
                getHdid2(params, jsCallbackMethodName)
            }
            else -> null
        }
    }

    fun getUid2(params: String?, jsCallbackMethodName: String?): String {
        return JsReturnHelper.returnToH5(callback, jsCallbackMethodName, EvneLorManager.uid)
    }

    fun getHdid2(params: String?, jsCallbackMethodName: String?): String {
        return JsReturnHelper.returnToH5(callback, jsCallbackMethodName, EvneLorManager.hdid)
    }

}
