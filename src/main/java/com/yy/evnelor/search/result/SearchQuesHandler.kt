/*
 * Sends search-question requests to the server: image uploads tagged with uid, logId and device
 * info, and JSON posts for path, AI-solve and demo lookups. When retry is enabled and the image is
 * over a configured size, the upload goes through a split path instead: it cuts the file into
 * pieces, posts each with the whole file's md5 and its index, and reports to the caller once
 * through the shared callbackDone flag. Only the single-file upload is stored in currentRequest,
 * so cancelRequest reaches only that one.
 */
package com.yy.evnelor.search.result

import android.net.Uri
import app.login.LoginUidStore
import evnelor.config.ApiEndpoints
import app.evnelor.text.util.log.Logger
import f.o.f.net.KoNetProvider
import f.o.f.net.stats.RetryConfig
import app.util2.FileUtil
import m.a.x.text.StringUtils
import app.util.DeviceInfo
import app.util.FileSplitter
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.utils.runOnUiThread
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONObject
import java.io.File
import tv.athena.config.manager.AppConfig
import tv.athena.http.api.IRequest

object SearchQuesHandler {

    /**
     * Set only by uploadFile's single-file post; each such call replaces the previous request.
     */
    var currentRequest: IRequest<String>? = null
    //只能回调最快成功或者最快失败的那个，保证只回调一次
    private var callbackDone = false

    fun uploadByFile(logId: Long, file: File, width: Int, height: Int, callback: ICallBack<String>) {
        uploadFile(logId, ApiEndpoints.instance.searchQuesUrl, file, width, height, callback)
    }

    fun uploadFile(logId: Long, url: String, file: File, width: Int, height: Int, callback: ICallBack<String>) {
        // The threshold is the config value (default 5) times 1024, compared with file.length().
        // With the default, a 6000-byte file goes to the split path and a 5000-byte file is posted
        // whole.
        if (RetryConfig.isRetryEnabled() && file.length() > AppConfig.d.a("http_upload_zone_size", 5) * 1024) {
            uploadBySplitFiles(logId, url, file, callback)
            return
        }

        var params = hashMapOf<String, String>()
        params["uid"] = LoginUidStore.getLastUid().toString()
        params["logId"] = logId.toString()
        // Type "2" marks a whole-file upload, while each split piece is sent with type "3".
        params["type"] = "2"
        params["imageWidth"] = width.toString()
        params["imageHeight"] = height.toString()
        DeviceInfo.addDeviceInfo(params)
        Logger.info("SearchQuesHandler") {
            "uploadByFile $url params = $params"
        }
        currentRequest = KoNetProvider.getNet(false).postFile(url, file, params, callback)
    }

    fun uploadBySplitFiles(logId: Long, url: String, file: File, callback: ICallBack<String>) {
        // Cleared before any piece is sent so this upload's first answer can reach the caller.
        callbackDone = false
        GlobalScope.async {
            // The processor count is passed as the piece count, so an 8-core device asks for 8
            // pieces.
            val splitFiles = FileSplitter.splitFile(file, Runtime.getRuntime().availableProcessors())
            // Every piece carries the md5 of the whole file. If hashing fails, the failure is
            // posted to the UI thread and no piece is uploaded.
            val md5 = try {
                FileUtil.fileMd5(file, -1L)
            } catch (e: Exception) {
                callbackDone = true
                runOnUiThread { callback.onFailure(e) }
                return@async
            }
            for ((index, splitFile) in splitFiles.withIndex()) {
                var params = hashMapOf<String, String>()
                params["uid"] = LoginUidStore.getLastUid().toString()
                params["logId"] = logId.toString()
                params["splitCount"] = splitFiles.size.toString()
                params["md5"] = md5
                // The whole file's length, identical for every piece.
                params["fileSize"] = file.length().toString()
                params["curIndex"] = index.toString()
                params["type"] = "3"
                DeviceInfo.addDeviceInfo(params)
                Logger.info("SearchQuesHandler") {
                    "uploadBySplitFiles $url params = $params ${splitFile.name}"
                }
                // Pieces are posted back to back without waiting, so their answers can arrive in
                // any order.
                KoHttp.postFile(url, splitFile, params, object : ICallBack<String> {
                    override fun onSuccess(response: String?) {
                        if (splitFile != null) {
                            // The piece has been answered, so it is removed from disk now.
                            splitFile.delete()
                        }
                        if (callbackDone) {
                            return
                        }
                        // An empty response neither reports nor sets callbackDone, so a later
                        // piece's answer can still end the upload.
                        if (!StringUtils.isEmpty(response)) {
                            val jsonObject = JSONObject(response)
                            val code = jsonObject.optInt("code", -1)
                            //code == -4 时当前分片已上传完成，继续等待其他分片的返回
                            if (code == -4) {
                                Logger.info("SearchQuesHandler") {
                                    "uploadBySplitFiles ${splitFile.name} finish"
                                }
                                return
                            }
                            // Any code other than -4 ends the upload as a success, including -1
                            // when "code" is absent. The response is passed on directly, not
                            // through runOnUiThread as in the md5 failure path.
                            callbackDone = true
                            callback.onSuccess(response)
                        }
                    }

                    override fun onFailure(e: Throwable?) {
                        if (splitFile != null) {
                            splitFile.delete()
                        }
                        if (!callbackDone) {
                            //其中一个分片失败就整体失败，之后其他分片的回调全部忽略
                            callbackDone = true
                            callback.onFailure(e)
                        }
                    }
                })
            }
        }
    }

    fun searchByPath(logId: Long, path: String?, callback: ICallBack<String>) {
        var url = ApiEndpoints.instance.searchQuesUrl
        var params = JSONObject().apply {
            // The uid comes from EvneLorManager here, whereas the uploads read it from
            // LoginUidStore.
            put("uid", EvneLorManager.uid)
            put("logId", logId.toString())
            // The path is URL-encoded before being placed in the JSON body.
            put("questionImage", Uri.encode(path))
        }
        Logger.info("SearchQuesHandler") {
            "searchByPath $url params = $params"
        }
        KoNetProvider.getNet(false).postString(url, params, callback)
    }

    fun searchAISolve(logId: Long, question: String?, demoId: Int?, callback: ICallBack<String>) {
        var url = ApiEndpoints.instance.aisolveUrl
        var params = JSONObject().apply {
            put("uid", EvneLorManager.uid)
            put("logId", logId.toString())
            put("question", question)
            // With org.json, putting a null demoId removes the key, so the body then has no
            // demoId.
            put("demoId", demoId)
            put("version", "2.6.1")
        }
        Logger.info("SearchQuesHandler") {
            "searchAISolve $url params = $params"
        }
        // Uses getNet() with no argument, unlike the false passed in the other KoNetProvider
        // calls.
        KoNetProvider.getNet().postString(url, params, callback)
    }

    fun searchDemoSolve(logId: Long, demoId: Int?, callback: ICallBack<String>) {
        var url = ApiEndpoints.instance.searchQuestionDemoUrl
        var params = JSONObject().apply {
            put("logId", logId.toString())
            put("demoId", demoId)
        }
        Logger.info("SearchQuesHandler") {
            "searchDemoSolve $url params = $params"
        }
        // Posted through KoHttp, and the body has no uid, unlike the other searches.
        KoHttp.postString(url, params, callback)
    }

    fun cancelRequest() {
        // Split-upload pieces are never stored here, so they keep running after this call.
        currentRequest?.cancel()
        currentRequest = null
    }
}
