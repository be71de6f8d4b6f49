/*
 * Passes report requests to its own GameReportRepository and returns that repository's result
 * LiveData, which every request updates.
 */
package com.yy.evnelor.practice.game.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

class GameReportViewModel : ViewModel() {
    val repository = GameReportRepository()

    fun getReportData(): LiveData<GameReportResultData> {
        return repository.result
    }

    fun requestReport(gameId: Long) {
        repository.requestReport(gameId)
    }
}
