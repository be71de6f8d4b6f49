/*
 * Reports an event, then shows a medal presenter built from the fragment's profile medal model,
 * read at click time.
 */
package com.yy.evnelor.home

import android.view.View
import app.stats.report.StatsReporter
import app.evnelor.core.stats.presenter.MedalModelPresenter

internal class MyPrimaryActionClickListener(private val observer: MyFragmentLoginObserver) : View.OnClickListener {

    override fun onClick(v: View) {
        StatsReporter.reportEvent0048()
        MedalModelPresenter(observer.fragment.profileMedalModel).show()
    }
}
