/*
 * Exposes pass-mode quest data to the UI by forwarding each call to a PassModeQuestViewModel and
 * reading its LiveData back. Callers start a section, submit answers and finish a practice by its
 * id, and results arrive through questData.
 */
package com.yy.evnelor.practice.passmode.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.yy.evnelor.practice.quizmode.viewmodel.QuizModeQuestData

import practice.passmode.viewmodel.PassModeQuestViewModel
import schedule.progress.tasklist.request.ScheduleTaskReporter

class PassModeViewModel : ViewModel() {

    val repository = PassModeQuestViewModel()

    /**
     * Read from the repository on each access rather than stored, so observers get the
     * repository's own LiveData.
     */
    val questData: LiveData<PassModeQuestData>
        get() = repository.questLiveData


    fun startSection(
            sectionId: String,
            sectionIndex: Int,
            chapterId: String,
            level: Int) {
        repository.requestSectionQuest(sectionId, sectionIndex, chapterId, level)
    }

    fun finishPractice(practiceId: String) {
        repository.sendFinishPractice(practiceId)
    }

    fun submitAnswer(
            quesIndex: Int,
            practiceId: String,
            quesId: String,
            answer: QuizModeQuestData,
            timeSpent: Long) {
        repository.submitAnswer(quesIndex, practiceId, quesId, answer, timeSpent)
        // Each submit also reports the same timeSpent to a new ScheduleTaskReporter.
        ScheduleTaskReporter().reportFinished(timeSpent)
    }

}
