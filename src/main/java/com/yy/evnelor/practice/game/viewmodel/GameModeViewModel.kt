package com.yy.evnelor.practice.game.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/**
 * Thin wrapper over one repository created per ViewModel, so its LiveData lives exactly as long as
 * this ViewModel does.
 */
class GameModeViewModel : ViewModel() {
    private val repository = GameModeRepository()

    fun loadGameMode(grade: String, currentDate: String) {
        repository.requestQuestions(grade, currentDate)
    }

    fun getGameQuestions(): LiveData<GameQuesData> {
        return repository.quesData
    }

    fun getSubmitState(): LiveData<Boolean> {
        return repository.finished
    }

    fun submitAnswers(gameId: Long, answers: List<GameModeSubmitAnswerData>, date: String) {
        repository.submitAnswers(gameId, answers, date)
    }

    fun getGotoReport(): LiveData<GotoGameReportEntity> {
        return repository.getGotoReport()
    }

}
