/*
 * Reports a share click for "me", then opens the followers list for the manager's current uid
 * using the clicked view's context.
 */
package com.yy.evnelor.home

import android.view.View
import follow.action.FollowerActions
import app.stats.report.StatsReporter
import com.yy.evnelor.manager.EvneLorManager

internal object MyUidAltClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        StatsReporter.reportShareClick("me")
        FollowerActions.openFollowers(v.context, EvneLorManager.uid,"me")
    }
}
