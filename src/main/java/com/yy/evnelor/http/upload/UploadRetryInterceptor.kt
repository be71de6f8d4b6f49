/*
 * Re-sends an upload request through the same OkHttp chain while the response is unsuccessful. It
 * caps the attempts with a retry counter kept on the shared StatsHolder.stats object, not on the
 * interceptor.
 */
package com.yy.evnelor.http.upload

import f.o.f.net.stats.StatsHolder
import app.evnelor.text.util.log.Logger
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONException

/**
 * description: the interceptor for monitoring a  upload http request whether should  be retried
 */
class UploadRetryInterceptor(private var maxRetries: Int) : Interceptor {
    private val logTag = "UploadRetryInterceptor"
    @Throws(IOException::class, JSONException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        val stats = StatsHolder.stats ?: return response
        var fail = !response.isSuccessful

        //inspect retry policy when fail to upload
        while (fail && stats.retryCount < maxRetries) {
            // The count is not reset here, so it builds up across every request that shares the
            // stats object. From zero with maxRetries 2, two failed retries mean three attempts,
            // and the last failed response is returned.
            stats.retryCount++
            Logger.log(logTag) { "retry = ${stats.retryCount} " }
            // The old response is closed before the next proceed so that its connection is
            // released.
            response.close()
            response = chain.proceed(request)
            fail = !response.isSuccessful
        }
        return response
    }
}
