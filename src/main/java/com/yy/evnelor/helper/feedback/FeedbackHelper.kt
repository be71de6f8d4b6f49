/*
 * Builds a feedback submission from a message and contact, or from a prepared UploadRequestInfo,
 * and hands it to the feedback service on a background coroutine. The message and contact overload
 * fills two fields with the same formatted current time and one with the app name, then delegates.
 * The builder's status callbacks log progress, show a toast on completion or failure, and notify
 * the listener. Only an ExUploadListener also receives the success signal or the failure reason's
 * ordinal.
 */
package com.yy.evnelor.helper.feedback

import android.widget.Toast
import app.evnelor.text.RuntimeContext
import evnelor.config.AppInfo2
import app.evnelor.text.util.log.Logger
import app.util2.DateUtils2
import app.util2.EmptyUtils
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.utils.ToastUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sdk.base.service.core.ServiceLocator
import tv.athena.feedback.api.FeedbackData
import tv.athena.feedback.api.IFeedbackService

object FeedbackHelper {

    private const val TAG = "UploadLogsHelper"

    fun startUpload(msg: String, contact: String, listener: CollectLogFiles.UploadListener) {
        val curTime = DateUtils2.formatTime(System.currentTimeMillis(), "year-mon-day hour:min:sec")
        startUpload(
            UploadRequestInfo(
                curTime,
                "",
                true,
                msg,
                AppInfo2.appName,
                curTime,
                contact,
                ""
            ), listener
        )
    }

    fun startUpload(info: UploadRequestInfo, listener: CollectLogFiles.UploadListener) {
        if (EmptyUtils.isNull(info)) {
            Logger.info(TAG) { "uploadRequestInfo is blank" }
            return
        }

        val feedback = FeedbackData.Builder(
            info.mAppId,
            EvneLorManager.uid,
            info.mFeedbackMsg
        ).setFeedbackStatusListener(object : FeedbackData.FeedbackStatusListener {
            override fun onProgressChange(i: Int) {
                Logger.debug(TAG) { "on Progress:$i" }
            }

            // gotoSubmitWindow runs for every listener after success, but on failure a plain
            // UploadListener gets no callback at all.
            override fun onComplete() {
                Logger.info(TAG) { "on onComplete!" }
                ToastUtils.showToast(RuntimeContext.appContext, "Thank you for your suggestion!", Toast.LENGTH_SHORT)
                if (listener is CollectLogFiles.ExUploadListener) {
                    listener.onSuccess()
                }
                listener.gotoSubmitWindow()
            }

            override fun onFailure(failReason: FeedbackData.FeedbackStatusListener.FailReason) {
                Logger.info(TAG) { "on onFailure! reason:$failReason" }
                if (listener is CollectLogFiles.ExUploadListener) {
                    listener.onFailure(failReason.ordinal)
                }
                ToastUtils.showToast(RuntimeContext.appContext, "Feedback Fail", Toast.LENGTH_SHORT)
            }
        }).create()

        // The send runs in GlobalScope, so it is not tied to any lifecycle and this method returns
        // before the upload starts; if no IFeedbackService is registered, the feedback is dropped
        // and no status callback fires.
        GlobalScope.launch {
            val feedBackService: IFeedbackService? =
                ServiceLocator.getService(IFeedbackService::class.java)
            if (feedBackService != null) {
                feedBackService.sendNewLogUploadFeedback(feedback)
            }
        }
    }
}
