/*
 * Reports an event, then opens the task center with the total-coins source string and "me".
 */
package com.yy.evnelor.home

import android.view.View
import app.task.center.TaskCenterLauncher
import app.stats.report.StatsReporter

internal object MyTotalCoinsClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        StatsReporter.reportEvent0005()
        TaskCenterLauncher.openTaskCenter("LOGIN_FROM_TOTAL_COINS", "me")
    }
}
