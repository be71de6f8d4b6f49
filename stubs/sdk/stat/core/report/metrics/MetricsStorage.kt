// Stand-in for the statistics SDK core's metrics: counts, return codes and source data are kept by the worker of their
// server name, the latest of each kept. The metrics server is outside: a flush (the app going to the background, a
// launch's start and end) empties the workers.
package sdk.stat.core.report.metrics

import android.content.Context
import sdk.stat.core.api.MetricsWorker

class MetricsStorage(context: Context, private val appKey: String, private var version: String?, private val shared: Boolean) {
    private val workers = LinkedHashMap<String, MetricsWorker>()

    fun setVersion(version: String?) {
        this.version = version
    }

    @Synchronized
    fun addMetricsWorker(name: String, queueLength: Long): MetricsWorker = workers.getOrPut(name) { MetricsWorker(name, queueLength) }

    @Synchronized
    fun hasMetricsWorker(name: String): Boolean = workers.containsKey(name)

    @JvmOverloads
    fun reportCount(svr: String, prop: Int, name: String?, text: String?, count: Long, reportCount: Int = 1) =
        add(svr, "type" to "count", "prop" to prop, "name" to name, "text" to text, "count" to count, "times" to reportCount)

    fun reportReturnCode(svr: String, prop: Int, name: String?, returnCode: Long, text: String?, extra: Map<String, String>?) =
        add(svr, "type" to "code", "prop" to prop, "name" to name, "code" to returnCode, "text" to text, "extra" to extra)

    fun reportSrcData(svr: String, prop: Int, name: String?, text: String?, srcData: Long, extra: Map<String, String>?) =
        add(svr, "type" to "src", "prop" to prop, "name" to name, "text" to text, "data" to srcData, "extra" to extra)

    @Synchronized
    private fun add(svr: String, vararg metric: Pair<String, Any?>) {
        workers[svr]?.add(mapOf("appkey" to appKey, "version" to version, *metric))
    }

    @Synchronized
    fun flush() {
        workers.values.forEach { it.flush() }
    }

    fun onAppStart() = flush()

    fun onAppQuit() = flush()
}
