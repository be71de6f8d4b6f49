/*
 * Posts a question's feedback reasons to the feedback endpoint as JSON, tagged with a microsecond
 * log ID, and hands the reply to FeedbackCallback.
 */
package f.o.f.z0.feedback

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject

class FeedbackSubmitter {

    fun submitFeedback(questId: String, reason: String) {
        val paramsObj = JSONObject()
        paramsObj.put("logId", MicrosClock.instance.currentMicros())
        paramsObj.put("quesId", questId)
        paramsObj.put("reason", reason)
        KoHttp.postBaseBean(
            ApiEndpoints.instance.feedbackQuesUrl,
            paramsObj,
            FeedbackCallback()
        )
    }
}
