// Stand-in for the statistics SDK core's sender of reports left from earlier launches: the report center records each
// report as it is made, so none is left.
package sdk.stat.core.report.collect

import android.content.Context
import sdk.stat.core.report.ConfigCache
import sdk.stat.core.report.ReportCenter

class ReportSender(reportCenter: ReportCenter, configCache: ConfigCache) {
    fun report(context: Context, uid: Long) {
    }
}
