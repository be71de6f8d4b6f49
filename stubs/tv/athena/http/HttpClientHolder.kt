// Stand-in for the athena SDK's http client holder: the one OkHttp client every request is sent on, and the response interceptors.
package tv.athena.http

import okhttp3.OkHttpClient
import tv.athena.http.api.IResponseInterceptor
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

object HttpClientHolder {
    @Volatile
    private var current: OkHttpClient? = null

    val responseInterceptors = CopyOnWriteArrayList<IResponseInterceptor>()

    @JvmStatic
    var client: OkHttpClient
        get() = current ?: synchronized(this) {
            current ?: OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(12, TimeUnit.SECONDS)
                .build().also { current = it }
        }
        set(value) {
            current = value
        }
}
