// Stand-in for the athena SDK's http service implementation: config().apply() rebuilds the shared OkHttp client.
package tv.athena.http

import okhttp3.Interceptor
import tv.athena.http.api.IHttpConfig
import tv.athena.http.api.IHttpService
import tv.athena.http.api.IResponseInterceptor
import java.util.concurrent.TimeUnit

class HttpService : IHttpService {
    private val config = Config()

    override fun config(): IHttpConfig = config

    private class Config : IHttpConfig {
        private var connectTimeout = 0L
        private var readTimeout = 0L
        private var writeTimeout = 0L
        private val interceptors = mutableListOf<Interceptor>()
        private val responseInterceptors = mutableListOf<IResponseInterceptor>()

        override fun setConnectTimeout(millis: Long): IHttpConfig {
            connectTimeout = millis
            return this
        }

        override fun setReadTimeout(millis: Long): IHttpConfig {
            readTimeout = millis
            return this
        }

        override fun setWriteTimeout(millis: Long): IHttpConfig {
            writeTimeout = millis
            return this
        }

        override fun addInterceptor(interceptor: Interceptor): IHttpConfig {
            interceptors += interceptor
            return this
        }

        override fun addResponseInterceptor(interceptor: IResponseInterceptor): IHttpConfig {
            responseInterceptors += interceptor
            return this
        }

        override fun apply() {
            val builder = HttpClientHolder.client.newBuilder()
            if (connectTimeout > 0) builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            if (readTimeout > 0) builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            if (writeTimeout > 0) builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            interceptors.filter { it !in builder.interceptors() }.forEach { builder.addInterceptor(it) }
            HttpClientHolder.client = builder.build()
            responseInterceptors.filter { it !in HttpClientHolder.responseInterceptors }
                .forEach { HttpClientHolder.responseInterceptors.add(it) }
        }
    }
}
