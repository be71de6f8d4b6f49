/*
 * Reports an event and opens the profile screen with "me_about" rather than the plain "me" passed
 * by other listeners.
 */
package com.yy.evnelor.home

import android.view.View
import app.stats.report.StatsReporter
import com.yy.evnelor.manager.EvneLorManager

internal object MyProfileAboutClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        StatsReporter.reportEvent0049()
        EvneLorManager.navService.startProfile("me_about")
    }
}
