/*
 * Keeps two LiveData maps keyed by question id: the current selection and the submitted answer.
 * selectChoice creates, edits or removes the selection entry. submitChoice puts that same entry
 * object into the submitted map, so later selection edits also change the submitted entry. Each
 * change sets the same map back on its LiveData, which notifies observers.
 */
package com.yy.evnelor.practice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UserChoiceViewModel : ViewModel() {
    private val submittedAnswers: MutableLiveData<LinkedHashMap<String, SubmitContentData>> = MutableLiveData()
    private val userChoices: MutableLiveData<LinkedHashMap<String, SubmitContentData>> = MutableLiveData()

    val submittedAnswersData: LiveData<LinkedHashMap<String, SubmitContentData>>
        get() = submittedAnswers
    val userChoicesData: LiveData<LinkedHashMap<String, SubmitContentData>>
        get() = userChoices

    /**
     * Both maps exist from construction, so the lookups below only get null for a missing key.
     */
    init {
        submittedAnswers.value = LinkedHashMap()
        userChoices.value = LinkedHashMap()
    }

    override fun onCleared() {
        super.onCleared()
        submittedAnswers.value?.clear()
        userChoices.value?.clear()
    }

    fun clear() {
        userChoices.value?.clear()
        submittedAnswers.value?.clear()
    }

    fun hasSubmittedAnswer(questionId: String): Boolean {
        return getSubmittedAnswer(questionId) != null
    }

    fun getSubmittedAnswer(questionId: String): SubmitContentData? {
        return submittedAnswers.value?.get(questionId)
    }

    fun hasUserChoice(questionId: String): Boolean {
        return getUserChoice(questionId) != null
    }

    fun getUserChoice(questionId: String): SubmitContentData? {
        return userChoices.value?.get(questionId)
    }

    fun selectChoice(questionId: String, userChoice: String, questionAnser: String) {

        val choices = userChoices.value
        // An empty choice with an empty answer records a skip: choice "", isRight 0 and answer
        // "pass".
        if (userChoice == "" && questionAnser == "") {
            choices?.put(
                    questionId,
                    SubmitContentData("", 0, "pass", "")
            )

            userChoices.value = choices
            return
        }

        val currentChoice = choices?.get(questionId)
        // First pick sets isRight to 1 on a match and -1 otherwise. For example, picking "B" when
        // the answer is "C" gives -1.
        if (currentChoice == null) {
            choices?.put(
                    questionId,
                    SubmitContentData(userChoice, if (userChoice == questionAnser) 1 else -1, "", "")
            )
            userChoices.value = choices
            return
        }

        var userData = choices?.get(questionId)
        var joinedChoice = choices?.get(questionId)?.choice ?: ""
        // The stored choice is a comma-joined list. Its current logic keeps at most one option:
        // with "A" stored, picking "A" empties it, and picking "B" gives "B".
        val userAnsers = joinedChoice.split(",".toRegex())
                .sortedWith(ChoiceComparator())
                .toMutableList()
        // Picking the current option again deselects it; any other option replaces the selection.
        if (userAnsers.contains(userChoice)) {
            userAnsers.remove(userChoice)
        } else {
            userAnsers.clear()
            userAnsers.add(userChoice)
            userAnsers.sort()
        }
        joinedChoice = userAnsers.joinToString(",")
        // An emptied selection removes the entry, so hasUserChoice then returns false. A changed
        // selection sets isRight to 0 rather than -1 when it is wrong.
        if (joinedChoice.isEmpty()) {
            choices?.remove(questionId)
        } else {
            userData?.choice = joinedChoice
            userData?.isRight = if (joinedChoice == questionAnser) 1 else 0
        }
        userChoices.value = choices
    }

    /**
     * Does nothing when the question has no current selection.
     */
    fun submitChoice(questionId: String) {
        val answered = submittedAnswers.value
        val choice = userChoices.value?.get(questionId)
        choice?.let {
            answered?.put(questionId, it)
            submittedAnswers.value = answered
        }
    }

    /**
     * Casts each element to String, so a non-String T throws ClassCastException.
     */
    class ChoiceComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return (o1 as String).compareTo(o2 as String)
        }
    }
}
