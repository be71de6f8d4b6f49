/*
 * Always reports the link click, but opens the profile screen only when the login service says the
 * user is logged in.
 */
package com.yy.evnelor.home

import android.view.View
import app.stats.report.StatsReporter
import com.yy.evnelor.manager.EvneLorManager

internal object MyLoggedInProfileClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        StatsReporter.reportFromLink("me")
        if (EvneLorManager.loginService().isLogin) {
            EvneLorManager.navService.startProfile("me")
        }
    }
}
