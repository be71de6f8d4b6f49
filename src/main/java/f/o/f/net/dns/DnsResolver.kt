/*
 * Resolves host names in a fixed order. An empty host gets an error result, and an IPv4 literal
 * becomes an address with no lookup at all. Other hosts try the HttpDnsAdapter cache, then
 * ServerDns, then ConfigDns, and each step runs only if the one before returned no addresses.
 * Cache and server failures are logged and replaced by DnsResult(host) instead of being thrown;
 * the config step has no catch.
 */
package f.o.f.net.dns

import com.yy.gslbsdk.HttpDnsService
import com.yy.evnelor.http.dns.ConfigDns
import com.yy.evnelor.http.dns.DnsResult
import com.yy.evnelor.http.dns.IDns
import com.yy.evnelor.http.dns.ServerDns
import common.net.util.UrlUtils
import tv.athena.klog.api.KLog
import java.net.InetAddress
import java.net.UnknownHostException

class DnsResolver (dnsService: HttpDnsService) : IDns {
    private val serverDns: ServerDns = ServerDns(dnsService)
    private val cacheDns = HttpDnsAdapter(dnsService)
    private fun lookupFromCache(host: String): DnsResult {
        KLog.i("KoHttpDns", "lookupFromCache start ")
        return try {
            cacheDns.lookup(host)
        } catch (e: Exception) {
            KLog.e("KoHttpDns", "lookupFromCache Exception $e ")
            DnsResult(host)
        }
    }

    private fun lookupFromConfig(host: String): DnsResult {
        val result = ConfigDns().lookup(host)
        KLog.i("KoHttpDns", "lookupFromConfig $result ")
        return result
    }

    private fun lookupFromServer(host: String): DnsResult {
        KLog.i("KoHttpDns", "lookupFromServer start ")
        try {
            return serverDns.lookup(host)
        } catch (e: Exception) {
            KLog.e("KoHttpDns", "lookupFromServer Exception $e ")
        }
        return DnsResult(host)
    }

    @Throws(UnknownHostException::class)
    override fun lookup(host: String): DnsResult {
        if (host.isEmpty()) {
            return DnsResult.fromAddresses(emptyList(), DnsResult.DnsResultType.TYPE_ERROR)
        } else if (UrlUtils.isFixedIp(host)) {
            // getByAddress builds the InetAddress straight from the parsed bytes and keeps host as
            // its name.
            return DnsResult.fromAddresses(
                listOf(InetAddress.getByAddress(host, DnsResult.parseIpv4(host))), DnsResult.DnsResultType.TYPE_IP_DIRECT
            )
        }
        // For example, if the cache has nothing and the server returns addresses, ConfigDns is
        // never queried.
        var result = lookupFromCache(host)
        if (!result.hasAddresses()) {
            result = lookupFromServer(host)
            if (!result.hasAddresses()) {
                result = lookupFromConfig(host)
            }
        }
        KLog.i("KoHttpDns", "lookup $result")
        return result
    }
}
