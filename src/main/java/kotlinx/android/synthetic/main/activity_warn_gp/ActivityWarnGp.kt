/*
 * Finds mWarnTitleBar in the activity's content on every read, so read it only after
 * setContentView.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_warn_gp

import android.app.Activity
import com.yy.evnelor.R
import com.yy.evnelor.widget.TitleBarView

val Activity.mWarnTitleBar: TitleBarView
    get() = findViewById(R.id.mWarnTitleBar)
