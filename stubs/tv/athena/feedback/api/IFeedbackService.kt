// Stand-in for the athena SDK's feedback service.
package tv.athena.feedback.api

interface IFeedbackService {
    fun sendNewLogUploadFeedback(feedback: FeedbackData)
}
