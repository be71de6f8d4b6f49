/*
 * Builds ChapterRealQuesData from a "result" object: the current question through
 * QAItem.parseQAItem, total time, practice id, and a list of brief question entries decoded with
 * Gson. Each field is set only when its key exists, so a missing key keeps the field's default.
 * Any exception is logged, and the whole object comes back as null.
 */
package com.yy.evnelor.practice.browsemode.viewmodel

import app.evnelor.text.util.log.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yy.evnelor.search.result.model.QAItem
import org.json.JSONObject

class ChapterRealQuesData {

    var curQues: QAItem? = null

    // The value is read from the response but not kept.
    var totalNum: Int
        get() = -1
        set(value) {}

    var totalTime: Long = 0
    var realQuesBriefInfoList: List<RealQuesBriefInfoList> = ArrayList()
    var practiceId: String = ""

    companion object {
        var tag: String = "ChapterRealQuesData"

        /**
         * This subclass of TypeToken records ArrayList<RealQuesBriefInfoList>, so Gson keeps the
         * element type at runtime instead of producing untyped maps.
         */
        internal class RealQuesBriefInfoListType :
            TypeToken<ArrayList<RealQuesBriefInfoList>>()

        fun parseChapterRealData(jsonObject: JSONObject): ChapterRealQuesData? {
            try {
                val result = ChapterRealQuesData()
                if (jsonObject.has("curQues")) {
                    // getJSONObject throws if "curQues" is not an object, which makes the whole
                    // parse return null.
                    val curQuesJson = jsonObject.getJSONObject("curQues")
                    result.curQues = QAItem.parseQAItem(curQuesJson)
                }
                if (jsonObject.has("totalTime")) {
                    result.totalTime = jsonObject.optLong("totalTime")
                }
                if (jsonObject.has("practiceId")) {
                    result.practiceId = jsonObject.getString("practiceId")
                }
                if (jsonObject.has("totalNum")) {
                    result.totalNum = jsonObject.optInt("totalNum")
                }
                if (jsonObject.has("realQuesBriefInfoList")) {
                    val type = RealQuesBriefInfoListType().type
                    result.realQuesBriefInfoList = Gson().fromJson(
                        jsonObject.optJSONArray("realQuesBriefInfoList").toString(), type
                    )
                }
                return result
            } catch (e: Exception) {
                Logger.log(tag) { "$e" }
                return null
            }
        }
    }
}
