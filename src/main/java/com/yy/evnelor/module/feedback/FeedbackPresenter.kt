/*
 * Validates and uploads feedback for an IFeedbackView. startUploadFeedback disables input and
 * cleans both strings with normalizeFeedback. Content shorter than five characters gets a toast
 * and input is turned back on. Otherwise it shows an uploading toast and passes the text to
 * FeedbackHelper.startUpload, whose listener re-enables input on failure and finishes the view on
 * success.
 */
package com.yy.evnelor.module.feedback

import android.text.TextUtils
import android.widget.Toast
import app.mvp.MvpPresenter
import app.evnelor.text.RuntimeContext
import com.yy.evnelor.helper.feedback.CollectLogFiles
import com.yy.evnelor.helper.feedback.FeedbackHelper
import com.yy.evnelor.utils.ToastUtils
import app.evnelor.text.util.log.Logger
import evnelor.common.core.util.coroutine.CoroutineDispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FeedbackPresenter : MvpPresenter<IFeedbackView>(), IFeedbackPresenter {

    // Trims control and space characters at both ends and turns line breaks into spaces
    fun normalizeFeedback(text: String): String {
        var start = 0
        var end = text.length - 1

        var startFound = false
        // Scans inward. It first moves start past characters at or below ' ', and once a visible
        // one is found it moves end back past them. For example, " ab\n" gives start 1 and end 2,
        // so the result is "ab". An all-blank or empty input ends with start at end + 1 and yields
        // "".
        while (start <= end) {
            val idx = if (!startFound) start else end
            val char = text[idx]
            val wordSpace = char <= ' '
            if (!startFound) {
                if (!wordSpace) {
                    startFound = true
                } else {
                    start++
                }
            } else {
                if (!wordSpace) {
                    break
                }
                end--
            }
        }

        val subText = text.subSequence(start, end + 1).toString()

        if (!TextUtils.isEmpty(subText)) {
            // Inner line breaks become spaces, so "a\r\nb" turns into "a  b" with two spaces.
            return subText.replace('\r', ' ').replace('\n', ' ')
        }

        return subText
    }

    override fun startUploadFeedback(feedBackMsg: String, contact: String) {
        view.setCanInput(false)

        val content = normalizeFeedback(feedBackMsg)
        val contactVal = normalizeFeedback(contact)

        // The check counts characters after normalization, so "abcd" is rejected and "abcde"
        // passes.
        if (content.length < 5) {
            ToastUtils.showToast(RuntimeContext.appContext, "At least five words", Toast.LENGTH_SHORT)
            view.setCanInput(true)
        } else {
            ToastUtils.showToast(
                RuntimeContext.appContext,
                "Uploading...",
                Toast.LENGTH_LONG
            )

            FeedbackHelper.startUpload(content, contactVal, object : CollectLogFiles.ExUploadListener {
                override fun gotoSubmitWindow() {
                    Logger.info("FeedbackPresenter") { "gotoSubmitWindow" }
                }

                override fun onFailure(type: Int) {
                    // setCanInput touches views, so it is posted to the main dispatcher. The log
                    // line below may run before it.
                    GlobalScope.launch(CoroutineDispatchers.main) {
                        view.setCanInput(true)
                    }

                    Logger.info("FeedbackPresenter") { "onFailure $type" }
                }

                override fun onSuccess() {
                    view.doFinish()

                    Logger.info("FeedbackPresenter") { "onSuccess" }
                }
            })
        }
    }
}
