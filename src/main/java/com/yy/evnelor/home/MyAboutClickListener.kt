/*
 * On click, sends a home-tab stats report first, then starts the about screen through the shared
 * navigation service.
 */
package com.yy.evnelor.home

import android.view.View
import app.stats.report.StatsReporter
import com.yy.evnelor.manager.EvneLorManager

internal object MyAboutClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        StatsReporter.reportHomeTab()
        EvneLorManager.navService.startAbout()
    }
}
