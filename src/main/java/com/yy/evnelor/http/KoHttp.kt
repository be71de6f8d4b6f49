/*
 * Sends requests to the backend through the request and requestString helpers, and downloads files
 * through an IFileTransferService found with ServiceLocator. postBean is the shared path:
 * postString, postKoBean and postList all call it with String as the response class. postKoBean
 * and postList wrap the caller's callback so the raw text is parsed with KoBeanParser before it is
 * delivered. postSync turns postString's callback into a suspending call. Callers get results and
 * errors only through the callbacks or the returned IRequest.
 */
package com.yy.evnelor.http

import f.o.f.net.getMimeType
import f.o.f.net.request
import f.o.f.net.requestString
import evnelor.http.gson.KoBeanParser
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.ICallBack2
import com.yy.evnelor.component.http.KoBean
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import sdk.base.service.core.ServiceLocator
import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.IFileTransferCallback
import tv.athena.filetransfer.api.IFileTransferService
import tv.athena.http.api.IMultipartBody
import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse
import java.io.File
import java.io.StringReader
import java.util.HashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 用来和服务器交互
 */
object KoHttp : KoNetInterface {
    var lastRequestTime: Long = 0

    fun downloadFile(url: String,
                     path: String,
                     fileName: String,
                     onSucc: (File) -> Unit,
                     onFail: (Int, String) -> Unit,
                     onProgress: (Int) -> Unit = {}) {
        Logger.info("KoHttp") {"downloadFile url=$url body=$fileName"}
        // The service is looked up on each call. If none is registered, the ?. call below skips
        // the download and no callback ever fires.
        val fileService: IFileTransferService? = ServiceLocator.getService(
                IFileTransferService::class.java
        )
        fileService?.downloadFile(DownloadInfo(url, path, fileName)
                , object : IFileTransferCallback {
                        // Pausing and cancelling invoke neither onSucc nor onFail, so a caller
                        // waiting on those callbacks gets no signal in these cases.
                        override fun onPaused() {

                        }

                        override fun onCanceled() {
                            Logger.info("KoHttp") {"onCanceled downloadFile url=$url"}
                        }

                        // The completion string is taken as the path of the downloaded file and
                        // wrapped in a File for onSucc.
                        override fun onComplete(jsonString: String) {
                            Logger.info("KoHttp") {"onComplete downloadFile url=$url response=$jsonString"}
                            onSucc(File(jsonString))
                        }

                        override fun onFailure(errorCode: Int, errorInfo: String) {
                            Logger.error("KoHttp") {"onFailure downloadFile url=$url code=$errorCode, $errorInfo"}
                            onFail(errorCode, errorInfo)
                        }

                        override fun onProgressChange(progress: Int) {
                            onProgress(progress)
                        }
        })
    }

    /**
     * 发一个Post请求, 得到后台
     * @param url           请求的后台地址
     * @param body          请求的body数据 (json对象或其他数据)
     * @param callback      请求后得到的回调
     */
    override fun postBaseBean(url: String, body: Any, callback: ICallBack<BaseBean>): IRequest<BaseBean>? {
        // The block configures the request for BaseBean responses. The log runs inside it after
        // url and body are set, so it shows the values actually used.
        return request(BaseBean::class.java) {
            this.url = url
            requestBody = body
            callBack = callback
            Logger.info("KoHttp") {"postBaseBean url=${this.url} body=$body"}
        }
    }

    /**
     * 发一个Post请求, 得到后台
     * @param url           请求的后台地址
     * @param body          请求的body数据 (json对象或其他数据)
     * @param clz           服务器返回的基础类型
     * @param back          请求后得到的回调
     */
    override fun <T> postBean(url: String, body: Any, clz: Class<T>, back: ICallBack<T>?): IRequest<T>? {
        // This is the same builder as postBaseBean, but with the response class taken from clz.
        // Passing String::class.java here is what lets the other post methods receive the raw
        // response text.
        return request(clz) {
            this.url = url
            requestBody = body
            callBack = back
            Logger.info("KoHttp") {"postBean url=${this.url} body=$body"}
        }
    }

    /**
     * 组装多部分的http请求的对象
     */
    fun buildMultipartBody(file: File): IMultipartBody {
        return MultipartFileBody(file)
    }

    /**
     * 发一个文件post请求
     * @param requestUrl    请求的后台地址
     * @param file          要上传的文件
     * @param params        要上传的参数
     * @param callback      收到的服务器的回调处理
     */
    override fun postFile(requestUrl: String, file: File, params: HashMap<String, String>, callback: ICallBack<String>): IRequest<String>? {
        // The multipart body built here is not passed to the request below
        val builder = MultipartBody.Builder()
        if (!params.isEmpty()) {
            for (key in params.keys) {
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""), RequestBody.create(
                        null, params[key]))
            }
        }
        val name = file.name
        val fileBody = RequestBody.create(MediaType.parse(getMimeType(name)),file)
        builder.addFormDataPart("file", file.name, fileBody)
        // The sent request carries the params map and a MultipartFileBody wrapping the file,
        // handed to the helper through multipartBody.
        return requestString {
            this.url = requestUrl
            this.params = params
            multipartBody = buildMultipartBody(file)
            this.callBack = callback
            Logger.info("KoHttp") {"postFile $url $requestBody"}
        }
    }

    /**
     * post一个Bean请求
     * @param url           请求的地址
     * @param body          请求的body内容（json 或者其他）
     * @param clazz         服务器返回的对象的结构
     * @param callback      对服务器返回的 KoBean 包体做数据回调
     */
    override fun <T> postKoBean(url: String, body: Any, clazz: Class<T>, callback: ICallBack<KoBean<T>>): IRequest<String>? {
        return postBean(url, body, String::class.java, object : ICallBack<String> {
            override fun onSuccess(result: String?) {
                try {
                    // The raw text is parsed into a KoBean whose payload type is clazz. Any
                    // exception from parsing, or from the caller's own onSuccess, is caught and
                    // reported to the same callback's onFailure.
                    val koBean = KoBeanParser.parseKoBean(StringReader(result), clazz)
                    callback.onSuccess(koBean)
                } catch (e: Exception) {
                    callback.onFailure(e)
                    Logger.info("KoHttp") {"onException $e"}
                }
            }

            override fun onFailure(e: Throwable?) {
                callback.onFailure(e)
                Logger.error("KoHttp", e) {"onFailure $e"}
            }
        })
    }

    override fun <T> postList(url: String, body: Any, clazz: Class<T>, back: ICallBack<KoBean<List<T>>>?): IRequest<String>? {
        return postBean(url, body, String::class.java, object : ICallBack<String> {
            override fun onSuccess(result: String?) {
                try {
                    // This works like postKoBean, but the payload is parsed as a list of clazz.
                    // Because back may be null, a null back drops the result, and errors are only
                    // logged.
                    val koListBean = KoBeanParser.parseKoBeanList(StringReader(result), clazz)
                    back?.onSuccess(koListBean)
                } catch (e: Exception) {
                    back?.onFailure(e)
                    Logger.error("KoHttp", e) {"onException $e"}
                }
            }

            override fun onFailure(e: Throwable?) {
                back?.onFailure(e)
                Logger.error("KoHttp", e) {"onFailure $e"}
            }
        })
    }

    override fun postString(url: String, body: Any, back: ICallBack<String>?): IRequest<String>? {
        return postBean(url, body, String::class.java, back)
    }

    override suspend fun postSync(url: String, body: Any): IResponse<String>? {
        // Suspends until postString reports back. Success resumes with the whole IResponse, which
        // may be null. Failure resumes with the thrown error, or with a RuntimeException when the
        // error is null, so the caller always sees an exception.
        return suspendCancellableCoroutine { cont ->
            postString(url, body, object : ICallBack2<String> {
                override fun onSuccess(response: IResponse<String>?) {
                    Logger.info("KoHttp") {"[post sync onSuccess]:$response"}
                    cont.resume(response)
                }

                override fun onFailure(e: Throwable?) {
                    Logger.error("KoHttp", e) {"[postSync] url:$url body:$body"}
                    cont.resumeWithException(e ?: RuntimeException("exception in [postSync]"))
                }
            })
        }
    }
}
