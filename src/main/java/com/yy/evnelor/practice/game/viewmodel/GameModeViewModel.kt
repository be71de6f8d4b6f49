/*
 * Forwards game-mode loading and answer submission to the GameModeRepository it creates. Its
 * LiveData getters return that repository's questions, submit state and report-navigation streams,
 * read afresh on each access.
 */
package com.yy.evnelor.practice.game.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

class GameModeViewModel : ViewModel() {
    private val repository = GameModeRepository()

    fun loadGameMode(grade: String, currentDate: String) {
        repository.requestQuestions(grade, currentDate)
    }

    val gameQuestions: LiveData<GameQuesData>
        get() = repository.quesData

    val submitState: LiveData<Boolean>
        get() = repository.finished

    fun submitAnswers(gameId: Long, answers: MutableList<GameModeSubmitAnswerData>, date: String) {
        repository.submitAnswers(gameId, answers, date)
    }

    val gotoReport: LiveData<GotoGameReportEntity>
        get() = repository.gotoReport

}
