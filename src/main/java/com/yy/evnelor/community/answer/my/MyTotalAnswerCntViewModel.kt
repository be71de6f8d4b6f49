package com.yy.evnelor.community.answer.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.myanswer.AnswerCountData

class MyTotalAnswerCntViewModel : ViewModel() {
    /**
     * These are getters, so repository can be declared below them.
     */
    val answersCount: LiveData<AnswerCountData>
            get() = repository.answersCount
    val bestAnswersCount: LiveData<AnswerCountData>
        get() = repository.bestAnswersCount

    private val repository = MyTotalAnswerCntRepository()

    fun requestAnswersCount() {
        repository.requestAllMyAnswers()
    }

}
