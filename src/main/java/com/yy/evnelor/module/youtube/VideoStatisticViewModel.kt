/*
 * Holds a playback tracker in a ViewModel. Leaving the page reports the session end as leave_page
 * unless a seek is in progress, and always replaces the tracker.
 */
package com.yy.evnelor.module.youtube

import androidx.lifecycle.ViewModel
import app.video.stats.PlaybackTracker

class VideoStatisticViewModel : ViewModel(){
    var statistic = PlaybackTracker()
        private set


    fun resetStatistic() {
        statistic = PlaybackTracker()
    }

    fun reportLeavePage(currentTime:Int) {
        if (!statistic.isSeeking) {
            statistic.onEnd(currentTime)
            statistic.reportEnd("leave_page")
        }
        resetStatistic()
    }
}
