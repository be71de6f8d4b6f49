// Stand-in for the athena SDK's feedback request: who sends what, and the listener told how sending went.
package tv.athena.feedback.api

class FeedbackData private constructor(
    val appId: String?,
    val uid: Long,
    val feedbackMsg: String?,
    val listener: FeedbackStatusListener?
) {
    interface FeedbackStatusListener {
        enum class FailReason { SaveFailed }

        fun onProgressChange(i: Int)
        fun onComplete()
        fun onFailure(failReason: FailReason)
    }

    class Builder(private val appId: String?, private val uid: Long, private val feedbackMsg: String?) {
        private var listener: FeedbackStatusListener? = null

        fun setFeedbackStatusListener(listener: FeedbackStatusListener) = apply { this.listener = listener }

        fun create() = FeedbackData(appId, uid, feedbackMsg, listener)
    }
}
