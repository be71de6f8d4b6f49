// Stand-in for the statistics SDK core's activity counter: tells when the last started activity stops (the app goes
// to the background).
package sdk.stat.core.report.collect

import android.content.Context
import com.yy.hiidostatis.api.OnStatisListener
import sdk.stat.core.report.ReportCenter

class StatisHelper(reportCenter: ReportCenter, context: Context, listener: OnStatisListener?) {
    private val started = ArrayList<String>()

    @Synchronized
    fun onActivityStarted(pageName: String) {
        started.add(pageName)
    }

    /** True when no started activity is left. */
    @Synchronized
    fun onActivityStopped(pageName: String): Boolean = started.remove(pageName) && started.isEmpty()
}
