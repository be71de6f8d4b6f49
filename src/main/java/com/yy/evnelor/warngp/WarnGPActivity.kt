/*
 * Warning screen launched through the companion's start helper; on creation it reports a "show"
 * metric, inflates its layout, and finishes when the title bar's left button is tapped.
 */
package com.yy.evnelor.warngp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sdk.common.util.metrics.MetricsReporter as StatReporter
import com.yy.evnelor.R
import kotlinx.android.synthetic.main.activity_warn_gp.*

class WarnGPActivity : Activity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, WarnGPActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged on each onCreate, including any recreation of the activity.
        StatReporter.report(50388, "Warn_GP", 100L, "show")
        setContentView(R.layout.activity_warn_gp)

        mWarnTitleBar.setOnLeftClickListener {
            finish()
        }
    }
}
