/*
 * JS API for device calls that ignores its callback and returns null for every method.
 */
package app.web.jsapi

import com.yy.evnelor.web.js.handler.IJsApi
import com.yy.evnelor.web.js.handler.IJsCallBack

class NullDeviceJsApi(callback: IJsCallBack) : IJsApi {
    override fun invoke(method: String?, params: String?, jsCallbackMethodName: String?): String? {
        return null
    }
}
