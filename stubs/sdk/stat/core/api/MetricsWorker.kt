// Stand-in for the statistics SDK core's metrics worker: keeps the latest metrics of one server name, at most queueLength.
package sdk.stat.core.api

class MetricsWorker(val name: String, private val queueLength: Long) {
    private val metrics = ArrayList<Map<String, Any?>>()

    @Synchronized
    fun add(metric: Map<String, Any?>) {
        if (metrics.size >= queueLength) metrics.removeAt(0)
        metrics.add(metric)
    }

    @Synchronized
    fun flush(): List<Map<String, Any?>> = ArrayList(metrics).also { metrics.clear() }
}
