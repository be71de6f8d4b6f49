/*
 * Sends book feedback with its images: it compresses them, uploads them through the inherited
 * upload flow and then posts the feedback JSON with the uploaded image URLs. uploadBook stores the
 * source type and entrance in fields first. The request callbacks read those fields later, when
 * they report stats and post a NoteUploadResultInfo to the base class's result LiveData.
 */
package com.yy.evnelor.search.book.model

import android.content.Context
import app.login.LoginUidStore
import app.evnelor.text.UploadStatReporter
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.noteedit.entity.NoteUploadResultInfo
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tv.athena.http.api.IRequest
import java.net.URLEncoder

class BookImageUploadRepository : ImageUploadRepository() {
    /**
     * type 0：书本
     * type 1：App
     * type 2：网页
     * other:未知
     */
    private var type:String = ""
    /**
     * 记录的入口来源
     */
    private var entrance: String? = ""
    /**
     * 搜题历史记录ID
     */
    private var historyId: String? = ""
    /**
     * 图书ISBN
     */
    private var isbn: String = ""

    /**
     * 压缩图片后上传，并提交图书反馈信息
     */
    suspend fun uploadBook(context: Context, historyId: String?, isbn: String, type: Int, feedBackText: String, entrance: String?) {
        this.entrance = entrance
        // Turns the numeric source into the label used for stats and results: 0 gives "book", 2
        // gives "web", and any unknown number gives an empty string.
        this.type = when (type) {
            0 -> "book"
            1 -> "app"
            2 -> "web"
            else -> {
                ""
            }
        }
        this.historyId = historyId
        this.isbn = isbn
        realCompress()
        val params = JSONObject()
        params.put("logId", MicrosClock.instance.currentMicros())
        params.put("uid", LoginUidStore.getLastUid())
        params.put("historyId", this.historyId)
        params.put("isbn", this.isbn)
        // This `type` is the Int parameter, which hides the field, so the JSON carries the number
        // (e.g. 1) while the callbacks report the label ("app").
        params.put("type", type)
        params.put("feedbackText", feedBackText)
        // The feedback URL and params are handed over together with realUploadBookImage as the
        // step that sends the feedback.
        realUploadAliyun(
                context,
                ::realUploadBookImage,
                ApiEndpoints.instance.oriFeedbackUrl,
                params
        )
    }

    suspend fun realUploadBookImage(url: String, jsonParams: JSONObject) {
        val urls = StringBuilder()
        // Each URL is percent-encoded, so a comma inside a URL becomes %2C and cannot be mistaken
        // for the separator; two URLs a and b give "a,b".
        getUrlMap().values.forEach {
            urls.append(URLEncoder.encode(it, "UTF-8")).append(",")
        }
        // With no URLs, no comma was appended and "urls" stays an empty string.
        if (getUrlMap().values.isNotEmpty()) {
            // 去掉末尾多余的逗号
            urls.deleteCharAt(urls.length - 1)
        }
        jsonParams.put("urls", urls.toString())
        var call: IRequest<BaseBean>? = null
        try {
            Logger.info("note") { "笔记上传数据 $jsonParams" }
            call = KoHttp.postBaseBean(
                    url,
                    jsonParams.toString(),
                    object : ICallBack<BaseBean> {
                        override fun onSuccess(response: BaseBean?) {
                            setUploadFlag(true)
                            Logger.info("note") { "上传图片url响应 $response" }
                            UploadStatReporter.reportUploadFinish(type.toString(), response?.code.toString(), entrance.toString())
                            // A null response also counts as failure, because null != 0.
                            if (response?.code != 0) {
                                getResultLiveData().postValue(NoteUploadResultInfo(type.toString(), false))
                            } else {
                                getResultLiveData().postValue(NoteUploadResultInfo(type.toString(), true))
                            }
                        }

                        override fun onFailure(e: Throwable?) {
                            // The flag is set on both success and failure, so the upload is marked
                            // finished either way.
                            setUploadFlag(true)
                            getResultLiveData().postValue(NoteUploadResultInfo(type.toString(), false))
                            Logger.info("note") { e.toString() }
                        }
                    }
            )
        } catch (e: Exception) {
            // 出现异常时取消网络请求
            withContext(NonCancellable) {
                // NonCancellable lets the log and cancel run even when the exception is the
                // calling coroutine's cancellation; if postBaseBean threw before returning, call
                // is still null and nothing is cancelled.
                Logger.info("note") { "取消网络" }
                call?.cancel()
            }
        }
    }
}
