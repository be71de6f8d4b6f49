/*
 * Reports a banner-source event for "me", then opens the mistake list screen with the same "me"
 * value.
 */
package com.yy.evnelor.home

import android.view.View
import app.stats.report.StatsReporter
import com.yy.evnelor.manager.EvneLorManager

internal object MyMistakeListClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        StatsReporter.reportFromBanner("me")
        EvneLorManager.navService.startMistakeList("me")
    }
}
