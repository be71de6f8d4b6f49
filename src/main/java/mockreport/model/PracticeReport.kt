/*
 * Builds a report model from a parsed JSON object. Scalar fields are read with defaults, and the
 * "datas" array becomes question items through QuestionItem2.parse. Four more arrays become typed
 * lists through Gson. The companion parse fills a fresh instance field by field and returns it, so
 * nothing is shared between calls. Any list whose key is missing ends up empty rather than null,
 * so callers can iterate every list directly.
 */
package mockreport.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solbevio.player.model.VideoItemInfo
import com.yy.evnelor.report.model.ChapterReportSubSectionInfos
import com.yy.evnelor.report.model.ReportKnowledgeInfos
import org.json.JSONObject

class PracticeReport {
    var practiceId: String? = null
    /**
     * This default of 2 stays when the JSON has no "type" key, because parse only overwrites it
     * inside a has() check.
     */
    var type = 2
    private var startTime: String? = null
    var totalTime: Int = 0
    var rights: Int = 0
    var total: Int = 0
    var scoreImprove = 0
    var prizeCoinNum: Int = 0
    var exceedUserNum: Int = 0
    var teacherComment = ""
    var prizeToast = ""
    internal var questions: ArrayList<QuestionItem2> = ArrayList()
    var commentVideos: List<VideoItemInfo> = ArrayList()
    var knowledgeInfos: List<ReportKnowledgeInfos> = ArrayList()
    var weakPointVideos: List<VideoItemInfo> = ArrayList()
    var subSectionInfos: List<ChapterReportSubSectionInfos> = ArrayList()

    fun setStartTime(startTime: String?) {
        this.startTime = startTime
    }

    companion object {

        fun parse(jsonObject: JSONObject): PracticeReport {
            val report = PracticeReport()
            report.practiceId = jsonObject.optString("practiceId")
            report.setStartTime(jsonObject.optString("startTime"))
            report.totalTime = jsonObject.optInt("totalTime")
            report.rights = jsonObject.optInt("rights")
            report.total = jsonObject.optInt("total")
            // Keys guarded by has() keep the field's initial value when absent. For example, with
            // no "scoreImprove" key the score stays 0. Unguarded ints use optInt, which falls back
            // to 0 when the key is missing.
            if (jsonObject.has("scoreImprove")) {
                report.scoreImprove = jsonObject.optInt("scoreImprove")
            }
            if (jsonObject.has("teacherComment")) {
                report.teacherComment = jsonObject.optString("teacherComment")
            }
            if (jsonObject.has("prizeCoinNum")) {
                // getInt throws JSONException when the value can't be read as an int. The
                // exception leaves parse, so ReportResponse.parse returns null instead of a
                // report.
                report.prizeCoinNum = jsonObject.getInt("prizeCoinNum")
            }
            if (jsonObject.has("prizeToast")) {
                report.prizeToast = jsonObject.getString("prizeToast")
            }
            if (jsonObject.has("exceedUserNum")) {
                report.exceedUserNum = jsonObject.getInt("exceedUserNum")
            }
            if (jsonObject.has("type")) {
                report.type = jsonObject.getInt("type")
            }
            val array = jsonObject.optJSONArray("datas")
            // When "datas" is absent, optJSONArray returns null. len then becomes 0 and the loop
            // never touches the array.
            val len = array?.length() ?: 0
            for (i in 0 until len) {
                val item = QuestionItem2.parse(array.getJSONObject(i))
                if (item != null) {
                    report.questions.add(item)
                }
            }
            var jsonArray = jsonObject.optJSONArray("knowledgeInfos")
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds ReportKnowledgeInfos objects rather than untyped maps.
            var type = object : TypeToken<ArrayList<ReportKnowledgeInfos>>() {

            }.type
            // A missing array is replaced by the text "[]", so Gson returns an empty list.
            // Otherwise Gson parses the array's own JSON text.
            report.knowledgeInfos = Gson().fromJson<List<ReportKnowledgeInfos>>(jsonArray?.toString() ?: "[]", type)


            // The same pattern repeats for the three video and sub-section lists, each with its
            // own TypeToken for its element type.
            jsonArray = jsonObject.optJSONArray("weakPointVideos")
            type = object : TypeToken<ArrayList<VideoItemInfo>>() {

            }.type
            report.weakPointVideos = Gson().fromJson<List<VideoItemInfo>>(jsonArray?.toString() ?: "[]", type)
            jsonArray = jsonObject.optJSONArray("commentVideos")
            type = object : TypeToken<ArrayList<VideoItemInfo>>() {

            }.type
            report.commentVideos = Gson().fromJson<List<VideoItemInfo>>(jsonArray?.toString() ?: "[]", type)


            jsonArray = jsonObject.optJSONArray("subSectionInfos")
            type = object : TypeToken<ArrayList<ChapterReportSubSectionInfos>>() {

            }.type
            report.subSectionInfos = Gson().fromJson<List<ChapterReportSubSectionInfos>>(jsonArray?.toString() ?: "[]", type)

            return report
        }
    }
}
