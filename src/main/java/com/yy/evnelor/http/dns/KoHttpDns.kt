/*
 * OkHttp Dns that resolves one host through a resolver chain and sends every other host to the
 * system resolver.
 */
package com.yy.evnelor.http.dns

import f.o.f.net.dns.DnsResolver
import app.evnelor.text.util.log.Logger
import com.yy.gslbsdk.HttpDnsService
import com.yy.evnelor.http.KoHttpFrameworkInterface
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

class KoHttpDns : Dns {

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {

        Logger.info("KoHttpDns"){"lookup host: $hostname"}
        return when {
            // For the host equal to getUserAgent(), it first tries DnsResolver over the
            // HttpDnsService instance. If that gives nothing, it tries the system resolver, and if
            // the system resolver fails, the config table. Each fallback builds a new ConfigDns,
            // whose init reloads the config.
            hostname == KoHttpFrameworkInterface.getUserAgent() -> {
                val hdnsService: HttpDnsService? = HttpDnsService.getInstance()
                var dns = hdnsService?.let { DnsResolver(it).lookup(hostname).addresses }
                if (dns.isNullOrEmpty()) {
                    try {
                        dns = Dns.SYSTEM.lookup(hostname)
                    } catch (e: UnknownHostException) {
                        Logger.error("KoHttpDns", e) { "lookup" }
                        dns = ConfigDns().lookup(hostname).addresses ?: listOf()
                    }
                }

                // Every null result from the chain ends up here as an empty list.
                dns.orEmpty()
            }
            else -> {
                Dns.SYSTEM.lookup(hostname)
            }
        }
    }

}
