/*
 * Builds one HTTP request from mutable settings, enqueues it, times it, reports the outcome
 * through KoHttpFrameworkInterface and passes the result to the callback on a coroutine. Callers
 * set the fields and then call request. Most fields are read when the request is built, but url is
 * read again when the outcome is reported, and async and callBack are read only at dispatch. A
 * response whose result is null is handled as a failure.
 */
package com.yy.evnelor.http

import android.net.Uri
import android.os.SystemClock

import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.ICallBack2

import tv.athena.http.HttpRequest

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import proto.ProtoAntiCode

import evnelor.config.ApiEndpoints
import f.o.f.net.stats.StatsHolder
import evnelor.common.core.util.coroutine.CoroutineDispatchers
import app.evnelor.text.util.log.Logger

import tv.athena.http.api.IMultipartBody
import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse
import tv.athena.http.api.callback.ICallback

class KoHttpImp<T> {
     var callBack: ICallBack<T>? = null
     /**
      * True dispatches results on the main dispatcher, false on the io dispatcher.
      */
     var async: Boolean = true
     var url = ""
     var method = "POST"
     var params: MutableMap<String, String>? = null
     var headers: MutableMap<String, String>? = null
     var tag:String? = ProtoAntiCode.DEFAULT.toString()

     var multipartBody: IMultipartBody? = null
     var multipartBodies: List<IMultipartBody>? = null
     var requestBody: Any? = null

     /**
      * Both handlers default to no-ops; successHandler runs after the callback and failHandler
      * runs before it.
      */
     private var successHandler: (T) -> Unit = {}
     private var failHandler: (IRequest<T>, Throwable) -> Unit = { _, _ -> }

    /**
     * 是否启用解密：检查 URL 是否匹配 API 端点列表
     */
    private fun shouldDecrypt(): Boolean {
        return try {
            val uri = Uri.parse(url)
            val encodedPath = uri.encodedPath ?: ""
            // The match only chooses the log level for the response line; a parse error counts as
            // no match.
            DecryptInterceptor.matchesPath(encodedPath, ApiEndpoints.instance.allUrls)
        } catch (_: Exception) {
            false
        }
    }

     /**
      * Returns the request right after enqueueing it; the outcome arrives later through the
      * callback and not through this return value.
      */
     fun request(clazz:Class<T>): IRequest<T>? {
        return doEnqueue(clazz)
    }

    private fun doEnqueue(clazz:Class<T>): IRequest<T>? {
        // uptimeMillis is monotonic, so costTime runs from before the build to callback entry and
        // is not shifted by wall-clock changes.
        val costStart = SystemClock.uptimeMillis()

        // properties are qualified so that members of the request itself don't shadow them
        val req = HttpRequest<T>().apply {
            url(this@KoHttpImp.url)
            requestMethod(this@KoHttpImp.method)
            headers(this@KoHttpImp.headers)
            params(this@KoHttpImp.params)
            this@KoHttpImp.multipartBody?.let { multipartBody(it) }
            this@KoHttpImp.multipartBodies?.let { multipartBodies(it) }
            tag(this@KoHttpImp.tag)
            clazz(clazz)
            body(this@KoHttpImp.requestBody)
        }

        req.enqueue(object : ICallback{
            override fun onFailure(request: IRequest<*>, e: Throwable?) {
                Logger.error("KoHttp", e) {
                    val summary = StatsHolder.stats?.summary()
                    "onFailure: $summary"
                }
                val costTime = SystemClock.uptimeMillis() - costStart
                // Falls back from the message to the exception class name, then to No_Msg, so a
                // throwable without a message is reported as onFailure_ plus its class name.
                val msg = (e?.message) ?: (e?.javaClass?.name) ?: "No_Msg"
                KoHttpFrameworkInterface.reportFailure(url, costTime, "onFailure_$msg")
                // A null throwable is replaced here, so the failure path always receives a
                // non-null exception.
                dispatchFailure(request = request as IRequest<T>, e = e ?: Exception("http request error "))
            }

            override fun onResponse(response: IResponse<*>) {

                val costTime = SystemClock.uptimeMillis() - costStart
                val result = (response.result)
                val logMsg = { "costTime=$costTime ${req.url} onResponse $result" }
                // URLs that match the endpoint list log at debug and all other URLs log at info.
                if (shouldDecrypt()) {
                    Logger.debug("KoHttp", logMsg)
                } else {
                    Logger.info("KoHttp", logMsg)
                }
                // A response with a null result is reported as No_Result, and its status code is
                // carried in the exception message.
                if(result!=null) {
                    KoHttpFrameworkInterface.reportSuccess(url, costTime)
                    dispatchSuccess(response = response as IResponse<T>)
                } else {
                    KoHttpFrameworkInterface.reportFailure(url, costTime, "No_Result")
                    dispatchFailure(request = req,
                            e = Exception("statusCode :${response.statusCode} result is null")
                    )
                }
            }

        })
        return req
    }



    private fun dispatchSuccess(response: IResponse<T>) {
        GlobalScope.launch(if (async) CoroutineDispatchers.main else CoroutineDispatchers.io) {
            // An ICallBack2 receives the whole response, and any other callback receives only its
            // result.
            if (callBack is ICallBack2) {
                (callBack as? ICallBack2)?.onSuccess(response)
            } else
                callBack?.onSuccess(response.result as T)

            // The null check in onResponse comes before every call to dispatchSuccess, so the
            // assertion holds.
            successHandler.invoke(response.result!!)
        }
    }

    private fun dispatchFailure(request: IRequest<T>, e: Throwable) {
        GlobalScope.launch(if (async) CoroutineDispatchers.main else CoroutineDispatchers.io) {
            // The handler runs before the callback, on the same dispatcher that async selects.
            failHandler.invoke(request, e)
            callBack?.onFailure(e)
        }
    }

}
