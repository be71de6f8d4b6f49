/*
 * JS module named "data": a "uid" call first passes name and param to the set callback, if any,
 * then returns the last login uid as a string; other names return an empty string.
 */
package app.web

import app.login.LoginUidStore
import com.yy.evnelor.web.js.handler.IJsCallBack
import com.yy.evnelor.web.js.handler.IModuleJS

internal class DataJsModule : IModuleJS {

    private var callBack: IJsCallBack? = null

    override fun invoke(name: String?, param: String?, jsCallbackMethodName: String?): String? {
        return when (name) {
            "uid" -> {
                callBack?.callback(name, param)
                LoginUidStore.getLastUid().toString()
            }
            else -> {
                ""
            }
        }
    }

    override fun setCallBack(cb: IJsCallBack) {
        callBack = cb
    }

    override fun moduleName(): String {
        return "data"
    }

}
