// Stand-in for the athena SDK's feedback upload: each feedback is sent as JSON to the server of the feedback_host setting (the local backend, which stores it); the listener hears back on the main thread.
package tv.athena.feedback.impl

import android.os.Handler
import android.os.Looper
import com.yy.evnelor.R
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import sdk.common.util.AppContext
import tv.athena.feedback.api.FeedbackData
import tv.athena.feedback.api.IFeedbackService

object FeedbackService : IFeedbackService {
    const val PATH = "/feedback/newLogUpload"

    private val client by lazy { OkHttpClient() }

    override fun sendNewLogUploadFeedback(feedback: FeedbackData) {
        val listener = feedback.listener
        val host = AppContext.current?.context?.getString(R.string.feedback_host)?.trimEnd('/')
        val sent = host != null && runCatching {
            val record = JSONObject()
                .put("appId", feedback.appId)
                .put("uid", feedback.uid)
                .put("msg", feedback.feedbackMsg)
                .put("time", System.currentTimeMillis())
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), record.toString())
            client.newCall(Request.Builder().url(host + PATH).post(body).build()).execute().use {
                it.isSuccessful && JSONObject(it.body()!!.string()).optInt("code", -1) == 0
            }
        }.getOrDefault(false)
        Handler(Looper.getMainLooper()).post {
            if (sent) {
                listener?.onProgressChange(100)
                listener?.onComplete()
            } else {
                listener?.onFailure(FeedbackData.FeedbackStatusListener.FailReason.SaveFailed)
            }
        }
    }
}
