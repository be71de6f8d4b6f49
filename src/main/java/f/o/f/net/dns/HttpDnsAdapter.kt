/*
 * Adapts HttpDnsService.resolveHost to IDns and tags the answer TYPE_GSLB_LOCAL. DnsResolver uses
 * it as its first, cache step.
 */
package f.o.f.net.dns

import com.yy.gslbsdk.HttpDnsService
import com.yy.evnelor.http.dns.DnsResult
import com.yy.evnelor.http.dns.IDns
import java.net.UnknownHostException

class HttpDnsAdapter (private val dnsService: HttpDnsService) : IDns {
    @Throws(UnknownHostException::class)
    override fun lookup(host: String): DnsResult {
        val info = dnsService.resolveHost(host,true,false)
        return DnsResult.createFromInfo(host, info, DnsResult.DnsResultType.TYPE_GSLB_LOCAL)
    }
}
