/*
 * Reports the link click and opens the profile screen unconditionally, with no login check before
 * navigating.
 */
package com.yy.evnelor.home

import android.view.View
import app.stats.report.StatsReporter
import com.yy.evnelor.manager.EvneLorManager

internal object MyStartProfileClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        StatsReporter.reportFromLink("me")
        EvneLorManager.navService.startProfile("me")
    }
}
