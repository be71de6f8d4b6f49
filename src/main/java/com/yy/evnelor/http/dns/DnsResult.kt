/*
 * Carries the outcome of one lookup: the host, the resolved addresses, which resolver produced
 * them and any UnknownHostException. The factories build it either from a DnsRecord, by resolving
 * each listed IP string, or from an existing address list. setType records the source and clears
 * the resolving flag once the type leaves TYPE_INIT.
 */
package com.yy.evnelor.http.dns

import androidx.annotation.IntDef
import gslb.dns.core.DnsRecord
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean

class DnsResult(val host: String) {
    companion object {
        val dotRegex = "\\.".toRegex()


        @Throws(UnknownHostException::class)
        fun createFromInfo(host: String, info: DnsRecord?, @DnsResultType type: Int): DnsResult {
            val result = DnsResult(host)


            result.setType(type)
            // A null info or null ipList leaves addresses null. Each string goes through
            // InetAddress.getByName, which may throw UnknownHostException.
            result.addresses = info?.ipList?.map {
                InetAddress.getByName(it)
            }


            return result
        }

        fun parseIpv4(ips: String): ByteArray {
            val bytes4 = ByteArray(4)

            val split = ips.split(dotRegex)

            if (split.size == bytes4.size) {
                for (i in split.indices) {
                    bytes4[i] = split[i].toInt().toByte()
                }
            }
            return bytes4
        }


        fun fromAddresses(ipList: List<InetAddress>, @DnsResultType type: Int): DnsResult {
            // The host is taken from the first address rather than passed in; for addresses made
            // with getByAddress, it is the name given there.
            val hostName = ipList.firstOrNull()?.hostName ?: ""
            val result = DnsResult(hostName)
            result.setType(type)
            result.addresses = ipList

            return result
        }
    }

    private var type = DnsResultType.TYPE_INIT
    var addresses: List<InetAddress>? = null

    // 异常处理
    private val resolving = AtomicBoolean(false)
    var exception: UnknownHostException? = null


    fun hasAddresses(): Boolean {
        // True only when addresses is non-null and holds at least one entry.
        return !addresses.isNullOrEmpty()
    }

    override fun toString(): String {
        return "Host:$host Type:${getTypeName()} Code:${hashCode()} "
    }

    private fun getTypeName(): String {
        return when (type) {
            DnsResultType.TYPE_GSLB_LOCAL -> {
                "Gslb Local"
            }
            DnsResultType.TYPE_GSLB_REMOTE -> {
                "Gslb Remote"
            }
            DnsResultType.TYPE_INIT -> {
                "Init"
            }
            DnsResultType.TYPE_SYSTEM_DNS -> {
                "System Dns"
            }
            DnsResultType.TYPE_CONFIG_DNS -> {
                "Config Dns"
            }
            DnsResultType.TYPE_MEMORY -> {
                "Memory"
            }
            DnsResultType.TYPE_IP_DIRECT -> {
                "ip direct"
            }
            DnsResultType.TYPE_ERROR -> {
                "Error"
            }
            else -> {
                "WTF $type"
            }
        }
    }

    fun loadAddresses(
        host: String,
        info: DnsRecord
    ) {
        this.addresses = info.ipList?.map {
            InetAddress.getByName(it)
        }
    }

    @Synchronized
    fun setType(@DnsResultType type: Int) {
        if (type != DnsResultType.TYPE_INIT) {
            resolving.set(false)
        }
        this.type = type
    }

    @IntDef(
        DnsResultType.TYPE_INIT,
        DnsResultType.TYPE_SYSTEM_DNS,
        DnsResultType.TYPE_CONFIG_DNS,
        DnsResultType.TYPE_MEMORY,
        DnsResultType.TYPE_IP_DIRECT,
        DnsResultType.TYPE_ERROR
    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class DnsResultType {
        companion object {
            const val TYPE_INIT = 0
            const val TYPE_GSLB_LOCAL = 1
            const val TYPE_GSLB_REMOTE = 2
            const val TYPE_SYSTEM_DNS = 3
            const val TYPE_CONFIG_DNS = 4
            const val TYPE_MEMORY = 5
            const val TYPE_IP_DIRECT = 6
            const val TYPE_ERROR = -2
        }
    }

}
