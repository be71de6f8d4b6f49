/*
 * Builds and tunes the OkHttp client kept in HttpClientHolder. Loading the object first tries to
 * load the evnelor native library and records any failure for isLoadFailed. initHttpClient runs at
 * startup: it adds the upload event listener, KoHttpDns and the encrypt and decrypt interceptors,
 * plus a system-trust SSL setup when one is available. createHttpClientBuilder is used later, on
 * config change. It starts from whatever client initHttpClient left in HttpClientHolder and layers
 * timeouts, pooling, pinging and upload retry on top.
 */
package com.yy.evnelor.http

import android.content.Context
import f.o.f.net.ClientCache
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.http.dns.KoHttpDns
import com.yy.evnelor.http.encrypt.EncryptReqInterceptor
import com.yy.evnelor.http.upload.HttpUploadEventListener
import com.yy.evnelor.http.upload.UploadRetryInterceptor
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier
import tv.athena.http.HttpClientHolder
import evnelor.config.ApiEndpoints
import tv.athena.config.manager.AppConfig
import tv.athena.http.api.IHttpService
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object HttpInitImpl {
    /**
     * Set only by the init block below and read through isLoadFailed.
     */
    private var loadFailed = false

    init {
        try {
            // The catch uses Error rather than Exception because a failed native load throws
            // UnsatisfiedLinkError, which is an Error subclass.
            System.loadLibrary("evnelor")
            loadFailed = false
        } catch (e: Error) {
            Logger.log("HttpInit", e) { "Cannot load evnelor.so" }
            loadFailed = true
        }
    }

    fun initHttpClient(context: Context) {
        val httpSvc = sdk.base.service.core.ServiceLocator.getService(IHttpService::class.java)
        // The safe calls skip this step when ServiceLocator returns no service or the service has
        // no config.
        httpSvc?.config()?.apply()


        try {
            // 获取系统默认的TrustManager的方法
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?) // 使用系统预定义的信任库

            // 没有系统TrustManager时不使用自定义SSL配置，走下方默认配置
            val trustManager = trustManagerFactory.trustManagers
                ?.filterIsInstance<X509TrustManager>()
                ?.getOrNull(0)
                ?: throw IllegalStateException("No X509TrustManager")

            // The wrapped system manager is passed to sslSocketFactory together with the default
            // context's socket factory.
            val delegatingTrustManager = DelegatingTrustManager(trustManager)
            // 然后，获取SSLContext
            val sslContext = SSLContext.getDefault() // 获取默认的SSL上下文
            // Application interceptors run in the order added, so EncryptReqInterceptor sees each
            // request before DecryptInterceptor. On the way back, DecryptInterceptor handles the
            // response first.
            HttpClientHolder.client =
                HttpClientHolder.client.newBuilder()
                    .eventListenerFactory(HttpUploadEventListener.FACTORY)
                    .dns(KoHttpDns())
                    .sslSocketFactory(sslContext.socketFactory, delegatingTrustManager)
                    .addInterceptor(EncryptReqInterceptor())
                    .addInterceptor(DecryptInterceptor())
                    .build()
        } catch (e: Exception) {
            Logger.log("HttpInit", e)
            // Fallback when any step above throws, e.g. when no X509TrustManager is found. It adds
            // the same listener, DNS and interceptors but keeps the client's existing SSL
            // settings.
            HttpClientHolder.client =
                HttpClientHolder.client.newBuilder()
                    .eventListenerFactory(HttpUploadEventListener.FACTORY)
                    .dns(KoHttpDns())
                    .addInterceptor(EncryptReqInterceptor())
                    .addInterceptor(DecryptInterceptor())
                    .build()
        }
    }

    /**
     * Starts from ClientCache's default client, not HttpClientHolder.client; HttpInit builds it
     * once and caches it under key 17.
     */
    fun newBasicClientBuilder(): OkHttpClient.Builder = ClientCache.getDefaultClient().newBuilder()

    fun isLoadFailed(): Boolean {
        return loadFailed
    }

    /**
     * 收到配置变更时调用此方法，生成新的http_client
     */
    fun createHttpClientBuilder(): OkHttpClient.Builder {
        // The chosen scheme is handed to ApiEndpoints.setScheme inside this call, before the
        // caller builds a client from the returned builder.
        val protocol = if (AppConfig.d.a("kohttp_use_https", true)) "https" else "http"
        ApiEndpoints.instance.setScheme(protocol)

        val httpUploadRetry = AppConfig.d.a("http_upload_retry_times", 3)
        val httpSocketKeepAliveTime = AppConfig.d.a("http_socket_keep_alive_time", 300)
        val httpTimeOut = AppConfig.d.a("http_connect_time_out", 10_000L)
        val pingIntervalTime = AppConfig.d.a("http_ping_interval_time", 60)
        val maxIdleConnections = 5
        // Keep-alive is read as seconds, so a value of 300 gives a pool that holds up to 5 idle
        // connections for 300 seconds each.
        val connectionPool = ConnectionPool(maxIdleConnections, httpSocketKeepAliveTime.toLong(), TimeUnit.SECONDS)
        val httpApiAllByAws = AppConfig.d.a("http_all_api_by_aws", false)
        val isAwsUseHttps = AppConfig.d.a("http_aws_is_use_https", false)

        val getResultCount = AppConfig.d.a("example_hide_when_get_result_count", 3)

        val readTimeout = AppConfig.d.a("http_read_time_out", 10500L)
        val writeTimeout = AppConfig.d.a("http_write_time_out", 12000L)
        // Read, write and call timeouts are used as milliseconds, e.g. 10500 is 10.5 s. A
        // callTimeout of 0 means OkHttp sets no limit on the whole call.
        val callTimeout = AppConfig.d.a("http_call_time_out", 0L)

        val maxReqPerHost = AppConfig.d.a("http_max_req_per_host", 5)

        // Logs the values read for this rebuild together with the current gateway host.
        Logger.info("HttpInit") {
            "onRefreshConfigEvent socketKeepAliveTime=$httpSocketKeepAliveTime " +
                    "pingInterval=$pingIntervalTime HttpApiAllByAws=$httpApiAllByAws " +
                    "isAwsUseHttps=$isAwsUseHttps DOMAIN=${ApiEndpoints.instance.gatewayHost}  " +
                    "getResultCount=$getResultCount readTimeout=$readTimeout writeTimeout=$writeTimeout " +
                    "callTimeout=$callTimeout maxRequestsPerHost=$maxReqPerHost"
        }

        // 动态配置forMaxRequestsPerHost
        val defaultMaxRequestsPerHost = 5
        // OkHttp's own per-host default is 5, so the dispatcher is changed only for other values.
        // newBuilder shares this dispatcher, so the change reaches both the old and the new
        // client; e.g. 8 lets 8 calls run per host at once.
        if (maxReqPerHost != defaultMaxRequestsPerHost) {
            HttpClientHolder.client.dispatcher().apply { maxRequestsPerHost = maxReqPerHost }
        }

        // 主机名校验：白名单内的主机同样使用默认校验
        val hostVerifier = HostnameVerifier { hostname, session ->
            if (ApiEndpoints.instance.getFeedbackHosts().contains(hostname)) {
                return@HostnameVerifier OkHostnameVerifier.INSTANCE.verify(hostname, session)
            }
            OkHostnameVerifier.INSTANCE.verify(hostname, session)
        }
        // Returns an unbuilt builder based on the current client, so its interceptors, DNS and SSL
        // settings carry over. UploadRetryInterceptor is appended after them with the retry count
        // read above.
        return HttpClientHolder.client.newBuilder()
            .hostnameVerifier(hostVerifier)
            .pingInterval(pingIntervalTime.toLong(), TimeUnit.SECONDS)
            .connectionPool(connectionPool)
            .connectTimeout(httpTimeOut, TimeUnit.MILLISECONDS)
            .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .callTimeout(callTimeout, TimeUnit.MILLISECONDS)
            .addInterceptor(UploadRetryInterceptor(httpUploadRetry))
    }

    /**
     * Forwards both certificate checks and the issuer list to the wrapped manager; with a null
     * delegate, getAcceptedIssuers returns an empty array.
     */
    private class DelegatingTrustManager(private val delegate: X509TrustManager?) : X509TrustManager {
        @Throws(CertificateException::class)
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            delegate?.checkClientTrusted(chain, authType)
        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            delegate?.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return delegate?.acceptedIssuers ?: arrayOf()
        }
    }
}
