// Stand-in for the athena SDK's http config: collected settings, applied to the shared OkHttp client by apply().
package tv.athena.http.api

import okhttp3.Interceptor

interface IHttpConfig {
    fun setConnectTimeout(millis: Long): IHttpConfig
    fun setReadTimeout(millis: Long): IHttpConfig
    fun setWriteTimeout(millis: Long): IHttpConfig
    fun addInterceptor(interceptor: Interceptor): IHttpConfig
    fun addResponseInterceptor(interceptor: IResponseInterceptor): IHttpConfig
    fun apply()
}
