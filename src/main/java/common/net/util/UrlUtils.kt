package common.net.util

/**
 * Checks on the host part of request URLs.
 */
object UrlUtils {
    private val ipv4 = Regex("^(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(\\.(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)){3}$")

    /**
     * True when the host is an IPv4 literal such as "127.0.0.1" rather than a name.
     */
    @JvmStatic
    fun isFixedIp(host: String): Boolean = ipv4.matches(host)
}
