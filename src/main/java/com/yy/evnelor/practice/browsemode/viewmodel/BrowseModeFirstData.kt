/*
 * Parses a JSON response string into a BrowseModeFirstData that holds a status code, a message
 * and, when a "result" object is present, chapter data built by
 * ChapterRealQuesData.parseChapterRealData. If parsing throws, the error is logged and null is
 * returned.
 */
package com.yy.evnelor.practice.browsemode.viewmodel

import app.evnelor.text.util.log.Logger
import org.json.JSONObject

class BrowseModeFirstData {

    /**
     * This stays -1 when the response has no numeric "code".
     */
    var code: Int = -1
    var msg: String? = null

    // The value is read from the response but not kept.
    var logId: String?
        get() = null
        set(value) {}
    var chapterData: ChapterRealQuesData? = null

    companion object {
        var tag: String = "BrowseModeFirstData"
        fun parseBrowserFirstData(json: String): BrowseModeFirstData? {
            try {
                val origin = JSONObject(json)
                val result = BrowseModeFirstData()
                result.code = origin.optInt("code", -1)
                result.logId = origin.optString("logId")
                // optString gives an empty string for a missing key, so msg is not null after a
                // successful parse.
                result.msg = origin.optString("msg")
                if (origin.has("result")) {
                    val resultObject = origin.optJSONObject("result")
                    // If "result" is not an object, chapterData stays null. It is also null when
                    // the nested parse fails, and that failure does not stop this parse.
                    result.chapterData =
                        resultObject?.let { ChapterRealQuesData.parseChapterRealData(it) }
                }
                return result
            } catch (e: Exception) {
                Logger.log(tag) { "$e" }
                return null
            }
        }
    }
}
