// Stand-in for the athena SDK's feedback upload: the feedback server is not rebuilt, so each feedback is stored as a file in the app's files folder; the listener hears back on the main thread.
package tv.athena.feedback.impl

import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import sdk.common.util.AppContext
import tv.athena.feedback.api.FeedbackData
import tv.athena.feedback.api.IFeedbackService
import java.io.File

object FeedbackService : IFeedbackService {
    val feedbackDir: File?
        get() = AppContext.current?.context?.filesDir?.let { File(it, "feedback") }

    override fun sendNewLogUploadFeedback(feedback: FeedbackData) {
        val listener = feedback.listener
        val dir = feedbackDir
        val saved = dir != null && (dir.isDirectory || dir.mkdirs()) && runCatching {
            val record = JSONObject()
                .put("appId", feedback.appId)
                .put("uid", feedback.uid)
                .put("msg", feedback.feedbackMsg)
                .put("time", System.currentTimeMillis())
            File(dir, "feedback_${System.currentTimeMillis()}.json").writeText(record.toString())
        }.isSuccess
        Handler(Looper.getMainLooper()).post {
            if (saved) {
                listener?.onProgressChange(100)
                listener?.onComplete()
            } else {
                listener?.onFailure(FeedbackData.FeedbackStatusListener.FailReason.SaveFailed)
            }
        }
    }
}
