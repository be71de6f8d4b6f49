package com.yy.evnelor.practice.oldpractice.model

import app.evnelor.text.util.log.Logger
import org.json.JSONObject

class RedoResult {
    companion object{
        /**
         * Returns null when the string is not valid JSON. A missing code gives -1, and a missing
         * msg gives an empty string.
         */
        fun parseRedoResult(jsonString: String): RedoResult? {
            try {
                Logger.info("OCRResult json" ){jsonString}
                val jsonObject = JSONObject(jsonString)
                val result = RedoResult()
                result.code = jsonObject.optInt("code", -1)
                result.setLogId(jsonObject.optString("logId"))
                result.msg = jsonObject.optString("msg")
                // When "result" is present but is not an object, optJSONObject yields null and
                // the question list stays null.
                if(jsonObject.has("result")){
                    val jsonRedoResultObject = jsonObject.optJSONObject("result")
                    result.quesList = jsonRedoResultObject?.let { PracticeQuesList.parseRedoResultList(it) }
                }
                return result
            }catch (e:Exception){
                e.printStackTrace()
                return null
            }
        }
    }
    /**
     * Stays -1 until a code is set.
     */
    var code:Int = -1
    var msg:String? = null

    var quesList:PracticeQuesList? = null

    fun setLogId(logId: String?) {

    }


}
