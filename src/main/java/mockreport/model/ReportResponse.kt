/*
 * Parses a response envelope from a JSON string into logId, code and msg, plus a PracticeReport
 * built from "result". Any exception while parsing makes parse return null, including one thrown
 * by the nested report or question parsing.
 */
package mockreport.model

import org.json.JSONObject

class ReportResponse {
    var logId: String? = null
    var msg: String? = null
    var code: Int = -1
    var result: PracticeReport? = null

    companion object {
        var unknownCode = -1001

        fun parse(jsonString: String): ReportResponse? {
            try {
                val jsonObject = JSONObject(jsonString)
                val response = ReportResponse()
                response.logId = jsonObject.optString("logId")
                // optInt yields 0 when "code" is missing, which replaces the -1 default.
                response.code = jsonObject.optInt("code")
                response.msg = jsonObject.optString("msg")
                response.result = PracticeReport.parse(jsonObject.optJSONObject("result"))
                return response
            } catch (e: Exception) {
                return null
            }

        }
    }
}
