/*
 * Reports an entry event for "me", then opens the my-doubts fragment, passing the clicked view's
 * context and the two fixed strings shown.
 */
package com.yy.evnelor.home

import android.view.View
import app.stats.report.StatsReporter
import com.yy.evnelor.community.doubt.my.MyDoubtsHelper

internal object MyDoubtsClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        StatsReporter.reportFromEntry("me")
        MyDoubtsHelper.enterMyDoubtsFragment(v.context,"LOGIN_FROM_MY_DOUBTS_PROFILE","me")
    }
}
