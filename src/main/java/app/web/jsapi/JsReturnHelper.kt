package app.web.jsapi

import com.google.gson.Gson
import com.yy.evnelor.web.js.handler.IJsCallBack

object JsReturnHelper {

    /**
     * Turns obj into JSON, sends it to H5 through callBack and returns that string.
     */
    fun returnToH5(callBack: IJsCallBack, funcName: String?, obj: Any): String {
        val jsonString = Gson().toJson(obj)
        callBack.callback(funcName, jsonString)
        return jsonString
    }
}
