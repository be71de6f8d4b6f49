/*
 * Records one request's timestamps, sizes, status code, protocol and retry count, and turns them
 * into duration strings. Each duration is end minus start, except that a positive override
 * replaces the computed total, ttfb, dns or req value. Negative results print as 0, so a phase
 * whose end was never set reads 0.
 */
package f.o.f.net.stats

class HttpStats {
    var startTime: Long = 0
    var dnsStart: Long = 0
    var dnsEnd: Long = 0
    var connectStart: Long = 0
    var connectEnd: Long = 0
    var secureStart: Long = 0
    var secureEnd: Long = 0
    var requestStart: Long = 0
    var reqEnd: Long = 0
    var ignoreRspStart: Long = 0
    var rspStart: Long = 0
    var rspEnd: Long = 0
    var endTime: Long = 0
    var code: Int = 0
    var reqSize: Long = 0
    var rspSize: Long = 0
    var retryCount: Int = 0

    /**
     * An override counts only when above zero; zero means the timestamps are used.
     */
    var ttfbOverride: Long = 0 //TTFB时间
    var totalOverride: Long = 0 //总时间
    var dnsOverride: Long = 0 //dns时间
    var reqOverride: Long = 0 //request时间
    var protocol = ""


    /**
     * Produces one line such as total:500,ttfb:150,dns:20,...,code:200,retry:0, in whatever unit
     * the timestamps were stored.
     */
    fun summary(): String {
        return "total:${getTotalDuration()}" +
                ",ttfb:${getTtfbDuration()}" +
                ",dns:${getDnsDuration()}" +
                ",secure:${getSecureDuration()}" +
                ",connect:${getConnectDuration()}" +
                ",req:${getReqDuration()}" +
                ",rsp:${getRspDuration()}" +
                ",reqSize:${reqSize}" +
                ",rspSize:${rspSize}" +
                ",protocol:${protocol}" +
                ",code:${code}"+",retry:"+retryCount
    }

    fun getReqDuration(): String {
        if (reqOverride > 0){
            return formatDuration(reqOverride)
        }
        return formatDuration(reqEnd - requestStart)
    }

    fun getConnectDuration(): String {
        return formatDuration(connectEnd - connectStart)
    }

    fun getRspDuration(): String {
        return formatDuration(rspEnd - rspStart)
    }

    fun getSecureDuration(): String {
        return formatDuration(secureEnd - secureStart)
    }

    fun getTotalDuration(): String {
        if (totalOverride > 0){
            return formatDuration(totalOverride)
        }
        return formatDuration(endTime - startTime)
    }

    fun getTtfbDuration(): String {
        if (ttfbOverride > 0){
            return formatDuration(ttfbOverride)
        }
        // Runs from request start to response start. For example, 100 and 250 give 150, but an
        // unset rspStart gives 0 - 100, which prints as 0.
        return formatDuration(rspStart - requestStart)
    }

    fun getDnsDuration(): String {
        if (dnsOverride > 0){
            return formatDuration(dnsOverride)
        }
        return formatDuration(dnsEnd - dnsStart)
    }

    private fun formatDuration(duration: Long): String {
        if (duration < 0) {
            return "0"
        }
       return duration.toString()
    }
}
