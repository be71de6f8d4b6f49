/*
 * Holds a search result and builds it from a server JSON response. parse reads code, logId and
 * msg, then takes historyId from the nested "other" object and copies it onto each parsed QAItem.
 * Subject info is read from "quesIdsWithSubject" with Gson. Any exception during parsing yields
 * null rather than a partial result.
 */
package com.yy.evnelor.search.result.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.evnelor.text.util.log.Logger
import org.json.JSONObject

/**
 * @className: com.yy.evnelor.search.result.model.OCRResult
 * @packageName: com.yy.evnelor.search.result.model
 * @description: 搜题结果
 **/
class OCRResult {
    var logId: String? = null

    /**
     * Stays at -1 unless the response carries a code. Only 0 counts as success in hasQaItems.
     */
    var code = -1

    /**
     * 返回结果 已匹配成功的内容
     */
    var qaList = ArrayList<QAItem>()
    var msg: String? = null
    var historyId: String? = null
    var subjectList = ArrayList<SubjectInfo>()
    /**
     * 结果
     */
    fun hasQaItems(): Boolean {
        // Both conditions are needed: for example, code 0 with an empty list, or code 5 with
        // items, both return false.
        return code == 0 && qaList.size > 0
    }

    override fun toString(): String {
        return "OCRResult(logId=$logId, code=$code, qaList=$qaList, msg=$msg)"
    }

    companion object {
        /**
         * 解析接口返回的数据
         */
        fun parse(jsonString: String): OCRResult? {
            try {
                Logger.debug("OCRResult") { "origin=>$jsonString" }
                val body = JSONObject(jsonString)
                val other: JSONObject? = body.optJSONObject("other")
                // This is null when "other" is absent, and "" when "other" exists without the key,
                // because optString defaults to "".
                val historyId: String? = other?.optString("historyId")
                val output = OCRResult().apply {
                    this.historyId = historyId
                    code = body.optInt("code", -1)
                    logId = body.optString("logId")
                    msg = body.optString("msg")
                }
                val items = body.optJSONArray("result")
                if (items != null) {
                    val length = items.length()
                    for (i in 0 until length) {
                        val item = items.optJSONObject(i)
                        // Entries for which parseQAItem returns null are skipped, so qaList can be
                        // shorter than the "result" array.
                        val questionItem = QAItem.parseQAItem(item)
                        questionItem?.apply {
                            this.historyId = historyId
                            output.qaList.add(this)
                        }
                    }
                }
                // When the key is missing, subjectList keeps its empty default list.
                if (body.has("quesIdsWithSubject")) {
                    val subjectInfoList: ArrayList<SubjectInfo> = Gson().fromJson(body.optJSONArray("quesIdsWithSubject").toString(), object : TypeToken<ArrayList<SubjectInfo>>() {}.type)
                    output.subjectList = subjectInfoList
                }
                Logger.debug("OCRResult") {"parsed=> $output"}
                return output
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
