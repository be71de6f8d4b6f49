package app.web.jsapi

import com.google.gson.Gson
import com.yy.evnelor.web.js.handler.IJsCallBack

/**
 * Turns obj into JSON, sends it to H5 and returns that string.
 */
fun IJsCallBack.returnToH5(funcName: String?, obj: Any): String {
    val jsonString = Gson().toJson(obj)
    callback(funcName, jsonString)
    return jsonString
}
