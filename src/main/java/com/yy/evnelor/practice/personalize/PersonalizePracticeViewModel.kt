/*
 * Loads a practice's questions and submits collected answers through PracticeApi, exposing both
 * results as read-only LiveData; the list from the last fetch is reused when reporting a
 * submission.
 */
package com.yy.evnelor.practice.personalize

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import practice.personalize.api.PracticeApi
import practice.personalize.api.QuestionResultData
import schedule.progress.tasklist.request.ScheduleTaskReporter
import evnelor.config.MicrosClock
import com.yy.evnelor.practice.SubmitContentData

class PersonalizePracticeViewModel : ViewModel() {
    private val quesListLiveData = MutableLiveData<QuestionResultData>()

    private val submitResultLiveData = MutableLiveData<String>()

    private val repository = PracticeApi()

    val quesList: LiveData<QuestionResultData>
        get() = quesListLiveData

    val submitResult: LiveData<String>
        get() = submitResultLiveData

    fun requestAllQues(
        practiceId: String,
        subject: String?,
        count: Int?
    ) {
        // Success stores the returned data as is; failure wraps the error value in a
        // QuestionResultData whose first argument is true.
        repository.fetchQuestions(
            practiceId,
            subject,
            count,
            { quesListLiveData.value = it },
            { quesListLiveData.value = QuestionResultData(true, it) }
        )
    }

    fun submitQuest(
        practiceId: String,
        reportTime: Long,
        answers: Map<String, SubmitContentData>,
        onError: (needRetry: Boolean) -> Unit
    ) {
        // Reported before the request is built; the question list is null if no fetch has
        // delivered yet.
        ScheduleTaskReporter().reportSubmitted(
            reportTime,
            answers.keys,
            quesListLiveData.value?.quesInfoList,
            practiceId
        )
        val submitAnswerData = SubmitAllAnswerData(
            MicrosClock.instance.currentMicros(),
            practiceId,
            arrayListOf<SubmitOneAnswerData>().apply {
                // One entry per map key, so answers for three question ids give a list of three.
                answers.entries.forEach {
                    add(SubmitOneAnswerData(it.key, it.value))
                }
            },
            reportTime
        )
        repository.submitAllAnswers(submitAnswerData, { submitResultLiveData.value = it }, { onError(it) })
    }
}
