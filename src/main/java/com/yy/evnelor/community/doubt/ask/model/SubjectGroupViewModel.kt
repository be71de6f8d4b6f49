/*
 * Publishes a list of subject ids and the selected group id through read-only LiveData. The
 * setters assign value, so they must be called on the main thread.
 */
package com.yy.evnelor.community.doubt.ask.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SubjectGroupViewModel: ViewModel() {

    private val subjectsSource = MutableLiveData<List<Int>>()
    private val selectedGroupId = MutableLiveData<Int>()

    val selectedGroupIdData: LiveData<Int> = selectedGroupId
    val subjectsData: LiveData<List<Int>> = subjectsSource

    fun setSelectedGroupId(id: Int) {
        selectedGroupId.value = id
    }

    fun setSubjects(subjects: List<Int>) {
        subjectsSource.value = subjects
    }
}
