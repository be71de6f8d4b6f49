/*
 * Resolves a host name by asking an HTTP DNS service first and falling back to OkHttp's system
 * resolver when the service returns no addresses. The whole lookup runs on an IO coroutine. The
 * caller is blocked for at most three seconds. When that wait runs out, lookup returns a DnsResult
 * built from the host alone. Each finished result is tagged with the source of its addresses.
 */
package com.yy.evnelor.http.dns

import app.evnelor.text.util.log.Logger
import com.yy.gslbsdk.HttpDnsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Dns
import java.net.UnknownHostException

internal class ServerDns(
    private val dnsService: HttpDnsService,
) : IDns {

    companion object {
        private const val LOG_TAG = "KoHttpDns"
    }

    /**
     * Milliseconds the caller waits in getServerDnsAsync before giving up.
     */
    private val timeoutMillis = 3000L

    /**
     * Blocks the calling thread in runBlocking. It returns null when timeoutMillis passes before
     * the deferred lookup completes.
     */
    private fun getServerDnsAsync(host: String): DnsResult? = runBlocking {
        val deferred = CoroutineScope(Dispatchers.IO).async { getServerDns(host) }
        withTimeoutOrNull(timeoutMillis) {
            deferred.await()
        }
    }

    override fun lookup(host: String): DnsResult {
        return getServerDnsAsync(host).also {
            if (it == null) Logger.info(LOG_TAG) { "ServerDns timeout !!!" }
        } ?: DnsResult(host)
    }

    /**
     * A system-resolver UnknownHostException is stored on the result as TYPE_ERROR instead of
     * being thrown. The logged time covers both the service call and any fallback.
     */
    private fun getServerDns(host: String): DnsResult {
        val dnsResult = DnsResult(host)
        val currentTime = System.currentTimeMillis()
        val info = this.dnsService.resolveHostSync(host)
        val ips = info.ipList
        if (ips.isNullOrEmpty()) {
            // No addresses from the HTTP DNS service: fall back to the system resolver
            try {
                Dns.SYSTEM.lookup(host).let {
                    dnsResult.addresses = it
                    dnsResult.setType(DnsResult.DnsResultType.TYPE_SYSTEM_DNS)
                }
            } catch (e: UnknownHostException) {
                dnsResult.exception = e
                dnsResult.setType(DnsResult.DnsResultType.TYPE_ERROR)
            }
        } else {
            dnsResult.loadAddresses(host, info)
            dnsResult.setType(DnsResult.DnsResultType.TYPE_GSLB_REMOTE)
        }
        val time = System.currentTimeMillis() - currentTime
        Logger.info(LOG_TAG) { "getServerDns consume time : $time" }
        return dnsResult
    }
}
