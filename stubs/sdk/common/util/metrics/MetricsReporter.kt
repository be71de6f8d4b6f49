// Stand-in for the statistics SDK's metrics reporter: a metric (code, uri, value, result) is handed to the statistics SDK as an event.
package sdk.common.util.metrics

import com.yy.hiidostatis.api.WellatoSDK

object MetricsReporter {
    @JvmStatic
    fun report(sCode: Int, uri: String, value: Long, result: String) {
        WellatoSDK.g().reportEvent("metrics_$sCode", uri, mapOf("value" to value.toString(), "result" to result))
    }
}
