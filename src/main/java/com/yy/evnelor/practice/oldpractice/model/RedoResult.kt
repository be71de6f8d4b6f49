package com.yy.evnelor.practice.oldpractice.model

import app.evnelor.text.util.log.Logger
import org.json.JSONObject

class RedoResult {
    companion object{
        /**
         * Returns null when the string is not valid JSON. A missing code gives -1, and a missing
         * msg gives an empty string.
         */
        fun parseOCRResult(jsonString: String): RedoResult? {
            try {
                Logger.info("OCRResult json" ){jsonString}
                val jsonObject = JSONObject(jsonString)
                val result = RedoResult()
                result.setCode(jsonObject.optInt("code", -1))
                result.setLogId(jsonObject.optString("logId"))
                result.setMsg(jsonObject.optString("msg"))
                // When "result" is present but is not an object, optJSONObject yields null, and
                // that null is passed to parse.
                if(jsonObject.has("result")){
                    val jsonRedoResultObject = jsonObject.optJSONObject("result")
                    result.setQuesList(PracticeQuesList.parse(jsonRedoResultObject))
                }
                return result
            }catch (e:Exception){
                e.printStackTrace()
                return null
            }
        }
    }
    /**
     * Stays -1 until setCode is called.
     */
    private var code:Int = -1
    private var msg:String? = null

    fun setQuesList(quesList: PracticeQuesList?) {
        this.quesList = quesList
    }

    fun getQuesList(): PracticeQuesList? {
        return quesList
    }
    private var quesList:PracticeQuesList? = null

    fun setLogId(logId: String?) {

    }

    fun setMsg(msg:String?){
        this.msg = msg
    }
    fun getMsg(): String? {
        return msg
    }

    fun setCode(code:Int){
        this.code = code
    }
    fun getCode(): Int {
        return code
    }

}
