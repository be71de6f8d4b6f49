package com.yy.evnelor.community.answer.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.myanswer.AnswerCntData as AnswerCountData

class MyTotalAnswerCntViewModel : ViewModel() {
    /**
     * These read repository on each call, so it can be declared below them.
     */
    fun getAnswersCount(): LiveData<AnswerCountData> = repository.answersCount

    fun getBestAnswersCount(): LiveData<AnswerCountData> = repository.bestAnswersCount

    private val repository = MyTotalAnswerCntRepository()

    fun requestAnswersCount() {
        repository.requestAllMyAnswers()
    }

}
