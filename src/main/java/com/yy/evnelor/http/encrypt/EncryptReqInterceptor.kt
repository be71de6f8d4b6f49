/*
 * OkHttp interceptor that encrypts request bodies for matching paths. A request is encrypted when
 * its path matches one of the configured prefetch URLs and HttpInitImpl does not report a load
 * failure. Its body is read as UTF-8, encrypted with QGEUtils and sent on as a new POST body with
 * the original content type. Requests that don't match, or have no body, pass through unchanged.
 */
package com.yy.evnelor.http.encrypt

import evnelor.config.ApiEndpoints
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.http.HttpInitImpl
import com.yy.evnelor.qge.QGEUtils
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import java.io.IOException

class EncryptReqInterceptor : Interceptor {

    private val encryptReqPaths = ApiEndpoints.instance.prefetchUrls

    @Throws(IOException::class, JSONException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url().encodedPath()
        val req = when {
            matchesAny(path, encryptReqPaths) && !HttpInitImpl.isLoadFailed() -> {
                request.body()?.run {
                    val buffer = Buffer()
                    writeTo(buffer)
                    val bodyStr = buffer.readUtf8()
                    Logger.debug("EncryptReqInterceptor") { "encrypt before=$bodyStr" }
                    val newBody = RequestBody.create(contentType(), QGEUtils.encrypt(bodyStr.toByteArray()))
                    // post() makes the rebuilt request a POST whatever the original method was.
                    request.newBuilder().post(newBody).build()
                }
            }
            else -> null
        } ?: request
        return chain.proceed(req)
    }

    companion object {
        fun matchesAny(path: String, list: List<String>): Boolean {
            // The check is on the listed entry, not the path. It is true when any entry contains
            // the request path as a substring, so the entry "/v1/feed/prefetch" matches the path
            // "/v1/feed".
            return list.any { it.contains(path) }
        }
    }
}
