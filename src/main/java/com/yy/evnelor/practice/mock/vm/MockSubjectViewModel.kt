/*
 * Keeps the subject-to-questions map used while reviewing answers, and publishes the currently
 * reviewed subject through LiveData.
 */
package com.yy.evnelor.practice.mock.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MockSubjectViewModel : ViewModel() {
    //解析中展示科目题目关系
    val subjectQuesMap = mutableMapOf<String, List<MockQuesBriefInfo>>()

    //当前解析科目
    private val subjectMutableLiveData = MutableLiveData<String>()

    val subjectLiveData: LiveData<String>
        get() = subjectMutableLiveData

    fun setSubjectQuesMap(map: Map<String, List<MockQuesBriefInfo>>) {
        // Clearing first makes the map an exact copy, so subjects missing from the new map do not
        // remain.
        subjectQuesMap.clear()
        subjectQuesMap.putAll(map)
    }

    fun setSubject(subject: String) {
        // Assigning value must happen on the main thread, and active observers then get the new
        // subject.
        subjectMutableLiveData.value = subject
    }
}
