/*
 * On click, reports a "me" click, then passes the view to HomeFragment's network check.
 */
package com.yy.evnelor.home

import android.view.View

internal object MyHomeClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        HomeFragment.reportClick("me")
        HomeFragment.checkNetworkAndToast(v)
    }
}
