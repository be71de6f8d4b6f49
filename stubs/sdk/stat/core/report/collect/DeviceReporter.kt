// Stand-in for the statistics SDK core's device report: the device's maker, model and system, once a launch.
package sdk.stat.core.report.collect

import android.content.Context
import android.os.Build
import sdk.stat.core.report.ReportCenter

class DeviceReporter(private val reportCenter: ReportCenter) {
    fun report(context: Context) = reportCenter.reportAct(
        "device", 0, "maker" to Build.MANUFACTURER, "model" to Build.MODEL, "sdk" to Build.VERSION.SDK_INT, "package" to context.packageName
    )
}
