/*
 * Wraps one ResultViewTimer created with the ViewModel, so the same timer outlives configuration
 * changes, and each method forwards to exactly one timer call.
 */
package com.yy.evnelor.search.result.model

import androidx.lifecycle.ViewModel
import app.search.result.items.stats.ResultViewTimer

/**
 * @Description  ResultFragment 统计方案 ViewModel
 */

class ResultFragmentStatisticViewModel : ViewModel() {
    private val statisticsReporter = ResultViewTimer()

    fun recordFrom(from: String) {
        statisticsReporter.setFrom(from)
    }

    fun clearStatistics() {
        statisticsReporter.startCurrentTiming()
    }

    /**
     * Passes a nullable item and retention straight through without any null check.
     */
    fun recordAnswer(item: QAItem?,index: Int,retention: String?) {
        statisticsReporter.switchItem(item, index, retention)
    }


    fun sendStatistics() {
        statisticsReporter.stopCurrentTiming()
    }

}
