/*
 * Records OkHttp lifecycle events for calls whose URL ends with the searchQues path. Each event
 * stamps a millisecond field on the shared StatsHolder.stats object, when it exists, and appends
 * an elapsed-time line to a per-call text log. FACTORY gives each matching call its own listener
 * with a sequential id and a start time; every other call gets EventListener.NONE. The accumulated
 * log goes to Logger when callEnd or callFailed arrives. Each override calls super and then a
 * private sync method that does the recording.
 */
package com.yy.evnelor.http.upload

import f.o.f.net.stats.StatsHolder
import app.evnelor.text.util.log.Logger
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.atomic.AtomicLong

/**
 * One instance serves one call. callId and the URL form the first log line, and startTimeNanos is
 * the zero point for every elapsed time.
 */
class HttpUploadEventListener(
    private val callId: Long,
    url: HttpUrl,
    startTimeNanos: Long
) : EventListener() {

    companion object {
        private var TAG = "HttpUploadEventListener"
        val FACTORY = object : EventListener.Factory {
            // The counter is shared by all listeners the factory creates. getAndIncrement hands
            // the first matching call id 1, the next id 2, and so on.
            private val callCounter = AtomicLong(1)
            // The match is a suffix test on the full URL string, including any query. A URL like
            // ".../searchQues?page=2" ends in "page=2" and so gets NONE.
            override fun create(call: Call): EventListener = if (call.request().url().toString()
                    .endsWith("api/questionRpcService/searchQues")
            ) {
                HttpUploadEventListener(
                    callCounter.getAndIncrement(),
                    call.request().url(),
                    System.nanoTime()
                )
            } else {
                EventListener.NONE
            }
        }
    }

    private val startTimeNanos: Long
    /**
     * Starts as "<url> <callId>\n" and gains one "<elapsedMs>-<event>" line per event.
     */
    private val eventLog: StringBuilder

    init {
        eventLog = StringBuilder(url.toString())
            .append(" ")
            .append(callId)
            .append("\n")
        this.startTimeNanos = startTimeNanos
    }

    /**
     * Built on System.nanoTime, a monotonic clock, so every stats field set from this holds a
     * nanoTime-based millisecond count rather than an epoch time.
     */
    private fun nowMillis(): Long = System.nanoTime() / 1000000

    private fun recordEventLog(event: String) {
        // Elapsed milliseconds since the listener was created. For a start of 5_000_000_000 ns and
        // a current nanoTime of 5_120_000_000, this is 5120 - 5000 = 120, logged as
        // "120-dnsStart".
        val time = (nowMillis() - (startTimeNanos / 1000000))
        eventLog.append(time).append("-").append(event).append("\n")

        // Only the bare names trigger output. Events logged with extra text, such as
        // "connectFailed <exception>", never equal these strings.
        if (event.equals("callEnd", ignoreCase = true)
            || event.equals("callFailed", ignoreCase = true)
        ) {
            // Emits the whole accumulated log, one line per event, in arrival order.
            Logger.info(TAG) { "$eventLog" }
        }
    }

    /**
     * Most sync methods ignore their call and argument parameters. They only stamp a time and log
     * the event name, sometimes with a byte count, address or protocol.
     */
    override fun callStart(call: Call?) {
        super.callStart(call)
        syncCallStart(call)
    }

    override fun dnsStart(call: Call?, domainName: String?) {
        super.dnsStart(call, domainName)
        syncDnsStart(call, domainName)
    }

    override fun dnsEnd(call: Call?, domainName: String?, inetAddressList: List<InetAddress>?) {
        super.dnsEnd(call, domainName, inetAddressList)
        syncDnsEnd(call, domainName, inetAddressList)
    }

    override fun connectStart(call: Call?, inetSocketAddress: InetSocketAddress?, proxy: Proxy?) {
        super.connectStart(call, inetSocketAddress, proxy)
        syncConnectStart(call, inetSocketAddress, proxy)
    }

    override fun secureConnectStart(call: Call?) {
        super.secureConnectStart(call)
        syncSecureConnectStart(call)
    }

    override fun secureConnectEnd(call: Call?, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
        syncSecureConnectEnd(call, handshake)
    }

    override fun connectEnd(
        call: Call?,
        inetSocketAddress: InetSocketAddress?,
        proxy: Proxy?,
        protocol: Protocol?
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        syncConnectEnd(call, inetSocketAddress, proxy, protocol)
    }

    override fun connectFailed(
        call: Call?,
        inetSocketAddress: InetSocketAddress?,
        proxy: Proxy?,
        protocol: Protocol?,
        ioe: IOException?
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        syncConnectFailed(call, inetSocketAddress, proxy, protocol, ioe)
    }

    override fun connectionAcquired(call: Call?, connection: Connection?) {
        super.connectionAcquired(call, connection)
        syncConnectionAcquired(call, connection)
    }

    override fun connectionReleased(call: Call?, connection: Connection?) {
        super.connectionReleased(call, connection)
        syncConnectionReleased(call, connection)
    }

    override fun requestHeadersStart(call: Call?) {
        super.requestHeadersStart(call)
        syncRequestHeadersStart(call)
    }

    override fun requestHeadersEnd(call: Call?, request: Request?) {
        super.requestHeadersEnd(call, request)
        syncRequestHeadersEnd(call, request)
    }

    override fun requestBodyStart(call: Call?) {
        super.requestBodyStart(call)
        syncRequestBodyStart(call)
    }

    override fun requestBodyEnd(call: Call?, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        syncRequestBodyEnd(call, byteCount)
    }

    override fun responseHeadersStart(call: Call?) {
        super.responseHeadersStart(call)
        syncResponseHeadersStart(call)
    }

    override fun responseHeadersEnd(call: Call?, response: Response?) {
        super.responseHeadersEnd(call, response)
        syncResponseHeadersEnd(call, response)
    }

    override fun responseBodyStart(call: Call?) {
        super.responseBodyStart(call)
        syncResponseBodyStart(call)
    }

    override fun responseBodyEnd(call: Call?, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        syncResponseBodyEnd(call, byteCount)
    }

    override fun callEnd(call: Call?) {
        super.callEnd(call)
        syncCallEnd(call)
    }

    override fun callFailed(call: Call?, ioe: IOException?) {
        super.callFailed(call, ioe)
        syncCallFailed(call, ioe)
    }

    private fun syncCallStart(call: Call?) {
        // When StatsHolder.stats is null the stats are skipped, but the event is still
        // appended to the log.
        StatsHolder.stats?.startTime = nowMillis()
        recordEventLog("callStart")
    }

    private fun syncDnsStart(call: Call?, domainName: String?) {
        StatsHolder.stats?.dnsStart = nowMillis()
        recordEventLog("dnsStart")
    }

    private fun syncDnsEnd(call: Call?, domainName: String?, inetAddressList: List<InetAddress>?) {
        StatsHolder.stats?.dnsEnd = nowMillis()
        recordEventLog("dnsEnd")
    }

    private fun syncConnectStart(
        call: Call?,
        inetSocketAddress: InetSocketAddress?,
        proxy: Proxy?
    ) {
        StatsHolder.stats?.connectStart = nowMillis()
        recordEventLog("connectStart")
    }

    private fun syncSecureConnectStart(call: Call?) {
        StatsHolder.stats?.secureStart = nowMillis()
        recordEventLog("secureConnectStart")
    }

    private fun syncSecureConnectEnd(call: Call?, handshake: Handshake?) {
        StatsHolder.stats?.secureEnd = nowMillis()
        recordEventLog("secureConnectEnd")
    }

    private fun syncConnectEnd(
        call: Call?,
        inetSocketAddress: InetSocketAddress?,
        proxy: Proxy?,
        protocol: Protocol?
    ) {
        StatsHolder.stats?.connectEnd = nowMillis()
        // For a direct connection, Proxy.address() is null, so the line ends in "null".
        recordEventLog("connectEnd ${inetSocketAddress?.address} ${proxy?.address()}")
    }

    private fun syncConnectFailed(
        call: Call?,
        inetSocketAddress: InetSocketAddress?,
        proxy: Proxy?,
        protocol: Protocol?,
        ioe: IOException?
    ) {
        // No stats field is set on a connection failure; only the exception text is logged.
        recordEventLog("connectFailed $ioe")
    }

    private fun syncConnectionAcquired(call: Call?, connection: Connection?) {
        // Connection acquire and release are logged only, with no stats field.
        recordEventLog("connectionAcquired")
    }

    private fun syncConnectionReleased(call: Call?, connection: Connection?) {
        recordEventLog("connectionReleased")
    }

    private fun syncRequestHeadersStart(call: Call?) {
        StatsHolder.stats?.requestStart = nowMillis()
        recordEventLog("requestHeadersStart")
    }

    private fun syncRequestHeadersEnd(call: Call?, request: Request?) {
        recordEventLog("requestHeadersEnd")
    }

    private fun syncRequestBodyStart(call: Call?) {
        recordEventLog("requestBodyStart")
    }

    private fun syncRequestBodyEnd(call: Call?, byteCount: Long) {
        // byteCount is the number of request body bytes written. It is stored as reqSize beside
        // the end time.
        StatsHolder.stats?.reqEnd = nowMillis()
        StatsHolder.stats?.reqSize = byteCount
        recordEventLog("requestBodyEnd $byteCount")
    }

    private fun syncResponseHeadersStart(call: Call?) {
        // The headers-start time goes to ignoreRspStart; rspStart is set at headers end.
        StatsHolder.stats?.ignoreRspStart = nowMillis()
        recordEventLog("responseHeadersStart")
    }

    private fun syncResponseHeadersEnd(call: Call?, response: Response?) {
        StatsHolder.stats?.rspStart = nowMillis()
        // When response is null, the safe call makes protocol the string "null" and code becomes
        // -1.
        StatsHolder.stats?.protocol = response?.protocol().toString()
        StatsHolder.stats?.code = response?.code() ?: -1
        recordEventLog("responseHeadersEnd ${response!!.protocol()}")
    }

    private fun syncResponseBodyStart(call: Call?) {
        recordEventLog("responseBodyStart")
    }

    private fun syncResponseBodyEnd(call: Call?, byteCount: Long) {
        StatsHolder.stats?.rspEnd = nowMillis()
        // byteCount is the number of response body bytes read.
        StatsHolder.stats?.rspSize = byteCount
        recordEventLog("responseBodyEnd $byteCount")
    }

    private fun syncCallEnd(call: Call?) {
        // Both callEnd and callFailed set endTime, so endTime marks completion whether the call
        // succeeded or not.
        StatsHolder.stats?.endTime = nowMillis()
        recordEventLog("callEnd")
    }

    private fun syncCallFailed(call: Call?, ioe: IOException?) {
        StatsHolder.stats?.endTime = nowMillis()
        // The failure's exception is not added to this line; only the event name is logged.
        recordEventLog("callFailed")
    }
}
