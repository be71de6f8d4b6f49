/*
 * Lets a quiz screen request a redo practice by practice id or by chapter id, read the outcome
 * through redoResult, and submit answers. Submission turns the ordered answer map into a list of
 * question and answer pairs and hands one submit payload to the repository.
 */
package com.yy.evnelor.practice.quizmode.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import evnelor.config.MicrosClock

import com.yy.evnelor.practice.SubmitContentData
import com.yy.evnelor.practice.oldpractice.model.PracticeRepository
import com.yy.evnelor.practice.oldpractice.model.RedoResult

class QuizModeViewModel : ViewModel() {
    private val repository = PracticeRepository()

    /**
     * Exposes the repository's LiveData directly, so observers see whatever the repository posts
     * after a load call.
     */
    val redoResult: LiveData<RedoResult>
        get() = repository.redoResult

    fun loadPracticeRedo(practiceId: String) {
        repository.requestPracticeById(practiceId)
    }

    fun loadChapterRedo(chapterId: String) {
        repository.requestChapterPractice(chapterId)
    }

    fun submitAnswers(practiceId: String, useTime: Long, progress: Int, isEnd: Boolean
                      , answers: LinkedHashMap<String, SubmitContentData>) {
        // LinkedHashMap iterates in insertion order, so answerList keeps the order in which the
        // caller added answers.
        val answerList = mutableListOf<QuizModeQuestData>()
        for (entry in answers.entries) {
            answerList.add(QuizModeQuestData(entry.key, entry.value))
        }

        // The log id is the current MicrosClock reading in microseconds, and uid is left to its
        // default.
        repository.submitQuiz(QuizModeSubmitData(MicrosClock.instance.currentMicros()
                , practiceId, useTime, progress, isEnd, answerList))
    }
}
