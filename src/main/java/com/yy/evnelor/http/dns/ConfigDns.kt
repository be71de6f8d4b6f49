/*
 * Answers host lookups from an in-memory table of fixed IPv4 addresses, built from the
 * "http_dns_ips" app config list plus one built-in default entry. Construction fills the table and
 * registers a key-change callback, so each config change rebuilds it. Lookups only read the table
 * and never touch the network. A read-write lock guards the map, so a reader never sees a rebuild
 * half done, because the rebuild clears and refills it in one write section.
 */
package com.yy.evnelor.http.dns

import androidx.annotation.Keep
import androidx.collection.ArrayMap
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import com.google.gson.reflect.TypeToken
import com.yy.evnelor.helper.AppConfigHelper
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import tv.athena.config.manager.AppConfig
import tv.athena.config.manager.event.ConfigKeyChangedCallBack

/**
 * Description: 基于 AppConfig 配置的 Dns 实现
 */
class ConfigDns: IDns {

    /**
     * Maps each host to its addresses; updateDnsConfig rebuilds it wholesale and getAddresses
     * reads it.
     */
    private val dnsCache = ArrayMap<String, List<InetAddress>?>()
    private val defaultHost = "gateway.host.example"

    private val cacheLock = ReentrantReadWriteLock()
    override fun lookup(host: String): DnsResult {
        val info = DnsResult(host)

        val addresses = getAddresses(host)

        if (!addresses.isNullOrEmpty()) {
            // A hit is wrapped as TYPE_CONFIG_DNS, and its host comes from the first address,
            // which carries the host name the entry was built with.
            return DnsResult.fromAddresses(addresses, DnsResult.DnsResultType.TYPE_CONFIG_DNS)
        }

        // info is freshly created, so on a miss this always attaches an UnknownHostException and
        // returns a result with no addresses.
        if (info.exception == null) {
            info.exception = UnknownHostException("Unknown Host Config ${host}")
        }
        return info
    }

    private fun getAddresses(host: String): List<InetAddress>? {
        // return cache
        return cacheLock.read {
            dnsCache[host]
        }
    }


    @Keep
    class HostInfo {
        var host: String? = null
        var ips: List<String>? = null
        /**
         * Builds one address per parsable IP and keeps host as the name. An entry that fails to
         * parse is logged and skipped, so the list may be shorter than ips or empty.
         */
        fun toInetAddresses(): List<InetAddress> {
            val ret = mutableListOf<InetAddress>()
            if (host == null || ips == null) {
                return ret
            }
            for (i in 0 until ips!!.size) {
                try {
                    ret += InetAddress.getByAddress(host!!, DnsResult.parseIpv4(ips!![i]))
                } catch (e: Throwable) {
                    Logger.error("KoHttpDns", e) { "parse ip address failed" }
                }
            }
            return ret
        }
    }

    private class HostInfoListToken : TypeToken<List<HostInfo>>()


    @Throws(UnknownHostException::class)
    private fun defaultEntries(): MutableMap<String, List<InetAddress>?> {
        val map = ArrayMap <String, List<InetAddress>?>()
        val ips = "203.0.113.10"
        map[defaultHost] = listOf(InetAddress.getByAddress(defaultHost, DnsResult.parseIpv4(ips)))
        return map
    }

    private fun updateDnsConfig() {
        try {
            val config = AppConfigHelper.getConfigList<HostInfo>("http_dns_ips", HostInfoListToken())

            cacheLock.write {
                dnsCache.clear()
                // The default entry goes in first, so a config entry for the same host replaces
                // it.
                dnsCache.putAll(defaultEntries())
                if (!config.isNullOrEmpty()) {
                    config.forEach { hostInfo ->
                        val inetAddresses = hostInfo.toInetAddresses()

                        if (inetAddresses.isNotEmpty()) {
                            // A non-empty list implies host was non-null, so the !! does not throw
                            // here.
                            dnsCache[hostInfo.host!!] = inetAddresses
                        }
                        Logger.info("KoHttpDns") {"ConfigDns add dns config ${hostInfo.host}"}
                    }
                }

                Logger.info("KoHttpDns") {"ConfigDns dns config size ${dnsCache.size}"}

            }

        } catch (e: Exception) {
            Logger.error("KoHttpDns", e) { "Exception updateDnsConfig" }
        }
    }

    init {

        // When RuntimeContext is not ready, the table stays empty and every lookup takes the miss
        // path.
        if (RuntimeContext.isReady) {
            updateDnsConfig()

            AppConfig.d.a("http_dns_ips", object : ConfigKeyChangedCallBack {
                override fun keyChanged(newValue: String) {
                    updateDnsConfig()
                }
            })

        } else {
            Logger.warn("KoHttpDns") {"only main process can us config dns"}
        }
    }
}
