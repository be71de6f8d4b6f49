// Stand-in for the statistics SDK core's traffic report: the bytes the app has received and sent, once a launch.
package sdk.stat.core.report.collect

import android.content.Context
import android.net.TrafficStats
import sdk.stat.core.report.ReportCenter

class TrafficReporter(private val reportCenter: ReportCenter, context: Context) {
    fun report(context: Context, uid: Long) {
        val appUid = context.applicationInfo.uid
        reportCenter.reportAct("traffic", uid, "rx" to TrafficStats.getUidRxBytes(appUid), "tx" to TrafficStats.getUidTxBytes(appUid))
    }
}
