/*
 * Holds the mock exam's current question index and forwards question loading and answer submission
 * to a MockModeRepository, whose LiveData it exposes directly.
 */
package com.yy.evnelor.practice.mock.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import evnelor.config.MicrosClock
import com.yy.evnelor.practice.SubmitContentData

class MockModeViewModel: ViewModel() {

    fun submitAnswers(mockId: String, usedTime: Long, index: Int, isForceSubmit: Boolean, answers: Map<String, SubmitContentData>) {
        val answerList = mutableListOf<MockQuesAnswerData>()
        for ((questionId, answer) in answers) {
            // Only each answer's choice is kept; the other SubmitContentData fields are reset to 0
            // and empty strings.
            answerList.add(MockQuesAnswerData(questionId, SubmitContentData(answer.choice, 0, "", "" )))
        }
        // The zero-based index is sent one-based, so index 4 goes out as 5.
        val mockSubmitData = MockSubmitData(MicrosClock.instance.currentMicros(), mockId, answerList, usedTime, isForceSubmit, index + 1)
        repository.submitMock(mockSubmitData)
    }

    val repository = MockModeRepository()
    private val quesIndex = MutableLiveData<Int>()
    fun getQuesIndex(): LiveData<Int> = quesIndex

    fun getSubmitResult() = repository.baseBean

    fun requestAllQuest() {
        repository.requestAllQuest()

    }

    fun getQuesData() = repository.quesData

    fun setQuesIndex(index: Int) {
        quesIndex.value = index
    }
}
