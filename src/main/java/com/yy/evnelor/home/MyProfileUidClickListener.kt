/*
 * Reports a type-select event, then opens the following list for the manager's current uid, using
 * the clicked view's context.
 */
package com.yy.evnelor.home

import android.view.View
import follow.action.FollowingActions
import app.stats.report.StatsReporter
import com.yy.evnelor.manager.EvneLorManager

internal object MyProfileUidClickListener : View.OnClickListener {
    
    override fun onClick(v: View) {
        StatsReporter.reportTypeSelect("me")
        FollowingActions.openFollowing(v.context, EvneLorManager.uid,"me")
    }
}
