package com.yy.evnelor.home

import android.view.View
import app.myanswer.AnswerTabTracker
import app.myanswer.MyAnswerEntry
import app.wellato.recycler.WellatoEvents
import app.stats.report.StatsReporter

internal object MyUpdateClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        StatsReporter.reportSourceClick("me")
        // The answer source is set before openMyAnswers runs, so it is in place when that call
        // begins.
        WellatoEvents.setMyAnswerFrom(AnswerTabTracker.TabSource.MeSource())
        MyAnswerEntry.openMyAnswers(v.context)
    }
}
