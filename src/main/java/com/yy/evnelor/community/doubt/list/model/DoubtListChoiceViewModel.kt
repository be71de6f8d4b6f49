/*
 * Holds the question-list filter choices (grades, subjects and three Boolean filters) as LiveData,
 * each written through a setter and read through a read-only view.
 */
package com.yy.evnelor.community.doubt.list.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// 用于提供删选条件
class DoubtListChoiceViewModel : ViewModel() {
    val grades = MutableLiveData<List<String>>()
    val subjects = MutableLiveData<List<Int>>()
    // 是否选了“我的提问”
    val noAnswerFilter = MutableLiveData<Boolean>()
    // 是否选了“我的回答”
    val solvedFilter = MutableLiveData<Boolean>()
    // 是否选了“我的已解决问题”
    val filterSubmitted = MutableLiveData<Boolean>()

    /**
     * Each read-only view is the same object as its mutable field, so a value set through either
     * is seen by both.
     */
    val gradesLive: LiveData<List<String>> = grades
    val subjectsLive: LiveData<List<Int>> = subjects
    val filterSubmittedLive: LiveData<Boolean> = filterSubmitted
    val noAnswerFilterLive: LiveData<Boolean> = noAnswerFilter
    val solvedFilterLive: LiveData<Boolean> = solvedFilter

    /**
     * Setters assign value, which LiveData allows only on the main thread and which notifies
     * active observers at once.
     */
    fun setGrades(grade: List<String>) {
        this.grades.value = grade
    }

    fun setSubjects(subject: List<Int>) {
        this.subjects.value = subject
    }

    fun setSolvedFilter(flag: Boolean) {
        this.solvedFilter.value = flag
    }

    fun setNoAnswerFilter(flag: Boolean) {
        this.noAnswerFilter.value = flag
    }

    fun setFilterSubmitted(flag: Boolean) {
        this.filterSubmitted.value = flag
    }
}
