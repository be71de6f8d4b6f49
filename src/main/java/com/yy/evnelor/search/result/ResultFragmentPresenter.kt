/*
 * Drives the search result screen. Each search entry point stamps a fresh microsecond log id and
 * an uptime start time, then hands a callback to SearchQuesHandler. On success or failure, that
 * callback tells the view what to show and then reports one search event. Before onSearchSuccess
 * or onSearchFailure read the shared logId field, each callback resets it to its own search's id.
 * Only the file upload path installs a fresh HttpStats in StatsHolder; reportSearchEvent reads its
 * summary and then clears it. Note and feedback requests post JSON directly through KoHttp and
 * only update the view or write logs.
 */
package com.yy.evnelor.search.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.login.LoginUidStore
import app.mvp.MvpPresenter
import m.a.x.text.StringUtils
import com.google.gson.Gson
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.search.result.model.OCRResult
import com.yy.evnelor.search.result.model.QAItem
import f.o.f.net.stats.HttpStats
import f.o.f.net.stats.RetryConfig
import f.o.f.net.stats.StatsHolder
import app.evnelor.text.util.log.Logger
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import java.io.File
import java.io.FileNotFoundException
import java.net.URLEncoder
import org.json.JSONObject

class ResultFragmentPresenter : MvpPresenter<IResultFragmentView>(), IResultFragmentPresenter {
    private val logTag = "ResultFragmentPresenter"
    fun getTag(): String {
        return logTag
    }

    /**
     * Each search's callbacks set this field back to that search's id before reporting, so starting
     * a newer search does not change the id an earlier, still pending search reports.
     */
    private var logId = 0L

    /**
     * Replaces any stats object StatsHolder holds with a new HttpStats, which reportSearchEvent
     * later summarizes and then discards.
     */
    private fun initReporter() {
        StatsHolder.stats = HttpStats()
    }

    /**
     * Sends the image URL, encoded as UTF-8, with the history id and current uid. The log id here
     * is a fresh timestamp rather than the shared logId field. The outcome is only logged.
     */
    override fun feedbackBookImage(imgUrl: String, historyId: String?) {
        val url = ApiEndpoints.instance.oriFeedbackUrl
        val json = JSONObject()
        json.put("logId", MicrosClock.instance.currentMicros())
        json.put("uid", LoginUidStore.getLastUid())
        json.put("historyId", historyId)
        json.put("src", URLEncoder.encode(imgUrl, "UTF-8"))

        KoHttp.postString(url, json, object : ICallBack<String?> {
            override fun onSuccess(t: String?) {
                Logger.debug(getTag()) { "feedbackBookImage to server success $t" }
            }

            override fun onFailure(e: Throwable?) {
                Logger.warn(getTag()) { "UploadBookImage to server fail" }
            }
        })
    }

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.debug(logTag) { "onActivityResult${requestCode} ${resultCode}${data?.extras}" }
    }

    /**
     * Cancels pending SearchQuesHandler requests when the presenter goes away.
     */
    override fun onDestroy() {
        SearchQuesHandler.cancelRequest()
    }

    /**
     * searchLogId is captured by both callbacks, and startTimeMs lets them measure elapsed uptime
     * until the reply arrives.
     */
    override fun startAISolve(context: Context, question: String?, demoId: Int?) {
        val startTimeMs = SystemClock.uptimeMillis()
        val searchLogId = MicrosClock.instance.currentMicros()
        logId = searchLogId
        view.showUploadImageTime(0)
        SearchQuesHandler.searchAISolve(logId, question, demoId, object : ICallBack<String?> {
            override fun onSuccess(t: String?) {
                logId = searchLogId
                onSearchSuccess(t, startTimeMs)
            }

            override fun onFailure(e: Throwable?) {
                logId = searchLogId
                onSearchFailure(e, startTimeMs)
            }
        })
    }
    /**
     * Follows the same flow as startAISolve, but sends no question text and leaves the shown
     * upload time untouched.
     */
    override fun startDemoSolve(demoId: Int?) {
        val startTimeMs = SystemClock.uptimeMillis()
        val searchLogId = MicrosClock.instance.currentMicros()
        logId = searchLogId
        SearchQuesHandler.searchDemoSolve(logId, demoId, object : ICallBack<String?> {
            override fun onSuccess(t: String?) {
                logId = searchLogId
                onSearchSuccess(t, startTimeMs)
            }

            override fun onFailure(e: Throwable?) {
                logId = searchLogId
                onSearchFailure(e, startTimeMs)
            }
        })
    }

    /**
     * Uses histId as the request's logId instead of a timestamp. When the response code is 0, it
     * parses result.imgList into ImgObj items and passes them to the view together with quesId.
     * Otherwise it only logs.
     */
    override fun startSearchNote(quesId: String, histId: String?) {
        val url = ApiEndpoints.instance.questionNoteUrl
        val json = JSONObject()
        json.put("logId", histId)
        json.put("uid", LoginUidStore.getLastUid())
        json.put("questionId", quesId)
        KoHttp.postString(url, json, object : ICallBack<String?> {
            override fun onSuccess(t: String?) {
                try {
                    val jsonObj = JSONObject(t)
                    val code = jsonObj.opt("code")
                    // opt returns Any?, so this is an equality check against the boxed Int 0. A
                    // missing code (null) or the string "0" therefore both count as errors.
                    if (code != 0) {
                        Logger.debug(getTag()) { "startSearchNote [onError] with code:$code" }
                        return
                    }
                    // If result or imgList is absent, nothing reaches the view and nothing is
                    // logged.
                    jsonObj.optJSONObject("result")
                        ?.optJSONArray("imgList")
                        ?.let {
                            val typeToken = ImgListTypeToken()
                            val imgList = Gson().fromJson<ArrayList<QAItem.QANote.ImgObj>>(it.toString(), typeToken.type)

                            view.updateImgList(quesId, imgList)
                        }

                } catch (e: Exception) {
                    // Malformed JSON or a Gson failure ends up here and is only logged.
                    Logger.error(getTag(), e) { "Exception" }
                }
            }

            override fun onFailure(e: Throwable?) {
                Logger.debug(getTag()) { "startSearchNote [onError]" }
            }
        })

    }

    override fun startSearchPhoto(context: Context, path: String?, width: Int, height: Int) {
        // A null or empty path goes straight to the no-result view; no request is made and no
        // event is reported.
        if (!StringUtils.isEmpty(path)) {
            searchPhotoFile(File(path), width, height)
        } else {
            showNoResult("")
        }
    }

    override fun startSearchPhotoFromPush(path: String?) {
        Logger.debug(logTag) { "startSearchPhotoFromPush imgPath=$path" }
        // Unlike startSearchPhoto, this passes the path string to searchByPath without creating a
        // File or fresh stats. As a result, the reported size is 0 and key8 is empty.
        if (path.isNullOrEmpty()) {
            showNoResult("")
        } else {
            val startTime = SystemClock.uptimeMillis()
            view.showUploadImageTime(0)
            val searchLogId = MicrosClock.instance.currentMicros()
            logId = searchLogId
            SearchQuesHandler.searchByPath(logId, path, object : ICallBack<String?> {
                override fun onSuccess(t: String?) {
                    logId = searchLogId
                    onSearchSuccess(t, startTime)
                }

                override fun onFailure(e: Throwable?) {
                    logId = searchLogId
                    onSearchFailure(e, startTime)
                }
            })
        }
    }

    private fun showResult(ocrResult: OCRResult?) {
        view.showAnswerView(ocrResult)
    }

    private fun showNoResult(reason: String) {
        // Every no-result case reaches the view as -1, whatever reason is given.
        view.showNoResultView(-1)
    }

    // Failures of these types are not reported as search events
    private val ignoredExceptions = listOf<Class<out Throwable>>(
        FileNotFoundException::class.java
    )
    /**
     * Logs every failure and always ends on the no-result view.
     */
    private fun onSearchFailure(e: Throwable?, startTime: Long, file: File? = null) {
        Logger.error(logTag, e) { "onSearchFailure " }

        // The check compares the exact class, so subclasses of an ignored type are still reported.
        // A null exception is reported with a null error message.
        if (e == null || e.javaClass !in ignoredExceptions) {
            // key2 becomes "-1" when the message contains "Cancel" in any case, for example
            // "Canceled". Otherwise it is "0".
            val isCanceled = (e?.message?.contains("Cancel", true) == true)
            reportSearchEvent(
                "10008",
                "0008",
                SystemClock.uptimeMillis() - startTime,
                if (isCanceled) "-1" else "0", logId, e?.message, file?.length() ?: 0
            )
        }

        showNoResult("")
    }

    /**
     * Shows the elapsed time with the current logId, then either the parsed answer or, for an
     * empty body, the no-result view. It reports key2 "1" in both cases.
     */
    private fun onSearchSuccess(t: String?, startTime: Long, file: File? = null) {
        val searchTime = SystemClock.uptimeMillis() - startTime
        view.showSearchTime(searchTime, logId)
        var histId = ""
        if (StringUtils.isEmpty(t)) {
            showNoResult("")
        } else {
            // t is non-empty in this branch, so the !! cannot throw. histId falls back to an empty
            // string when parsing yields null.
            val ocrResult = OCRResult.parse(t!!)
            showResult(ocrResult)
            histId = ocrResult?.historyId ?: ""

        }
        reportSearchEvent(
            "10008",
            "0008",
            searchTime,
            "1", logId, "", file?.length() ?: 0, histId
        )
    }

    /**
     * Only this path installs fresh HttpStats before the request, so its report can carry a stats
     * summary and the file's length as size.
     */
    private fun searchPhotoFile(file: File, width: Int, height: Int) {
        val startTime = SystemClock.uptimeMillis()
        view.showUploadImageTime(0)
        val searchLogId = MicrosClock.instance.currentMicros()
        logId = searchLogId
        initReporter()
        SearchQuesHandler.uploadByFile(logId, file, width, height,
            object : ICallBack<String?> {
                override fun onSuccess(t: String?) {
                    logId = searchLogId
                    onSearchSuccess(t, startTime, file)
                }

                override fun onFailure(e: Throwable?) {
                    logId = searchLogId
                    onSearchFailure(e, startTime, file)
                }
            })
    }

    private fun reportSearchEvent(
        category: String,
        action: String,
        useTime: Long,
        key2: String,
        logId: Long,
        errMsg: String? = "",
        size: Long = 0,
        histId: String? = null
    ) {
        // key1 is the elapsed milliseconds and key3 the log id. For example, a 2048-byte upload
        // gives key8 as RetryConfig's maximum retry count and key9 as "2048". A size of 0 leaves
        // key8 empty and makes key9 "0".
        val eventBuilder = EventBuilder.create()
            .eventId(category)
            .label(action)
            .put("key1", useTime.toString() + "")
            .put("key2", key2)
            .put("key3", logId.toString() + "")
            .put("key4", errMsg)
            .put(
                "key8", if (size == 0L) {
                    ""
                } else {
                    RetryConfig.getMaxRetry().toString()
                }
            ).put("key9", size.toString())

        // With no stats installed, key10 is sent empty.
        val statsSummary = StatsHolder.stats?.summary() ?: ""
        EventReporter.report(
            eventBuilder.put("key10", statsSummary)
                .put("key11", histId ?: "")
        )

        // Clearing after each report means a later search that skips initReporter sends an empty
        // key10 rather than reusing old stats.
        StatsHolder.stats = null
    }
}
