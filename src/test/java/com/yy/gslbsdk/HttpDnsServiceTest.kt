/*
 * Resolves names through the HTTP DNS service once the app is launched. A first lookup of
 * localhost comes from the resolver and a repeat from the cache, while a malformed name yields no
 * addresses and an unknown one an error code.
 */
package com.yy.gslbsdk

import com.yy.evnelor.AppRule
import gslb.dns.core.DnsRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpDnsServiceTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun aHostIsResolvedThenServedFromTheCacheAndABadNameIsNot() {
        app.launch()
        val dns = HttpDnsService.getInstance()
        val record = dns.resolveHostSync("localhost")
        assertTrue(record.ipList.contains("127.0.0.1"))
        assertEquals(DnsRecord.SOURCE_RESOLVER, record.dataSource)
        assertEquals(DnsRecord.SOURCE_CACHE, dns.resolveHost("localhost").dataSource)

        assertEquals(0, dns.resolveHostSync("bad_host!").ipList.size)
        assertEquals(DnsRecord.ERROR_UNRESOLVED, dns.resolveHostSync("no-such-host.invalid").errorCode)
    }
}
