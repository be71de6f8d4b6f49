/*
 * Holds the school screen's state. Searches and saves are passed to a SchoolSearchViewModel
 * instance, and its result LiveData are exposed unchanged. The submit-enabled flag and the
 * selected school are kept here.
 */
package com.yy.evnelor.invite.school

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import f.o.f.school.search.SchoolSearchViewModel

class SchoolInfoViewModel:ViewModel() {
    /**
     * Built with a plain constructor, so this object owns the instance and it lives as long as
     * this view model.
     */
    private val repository = SchoolSearchViewModel()
    private val submitEnabledData = MutableLiveData<Boolean>()

    fun setSubmitEnabled(enabled: Boolean) {
        // postValue can be called from any thread. Observers get the value later on the main
        // thread, and only the last of several quick posts may arrive.
        submitEnabledData.postValue(enabled)
    }


    private val selectedSchoolLiveData = MutableLiveData<SearchSchoolData>()
    val saveSchoolResult: LiveData<SaveSchoolResultData> get() = repository.saveResult
    val searchSchoolResult: LiveData<SearchSchoolResultList?> get() = repository.searchResult
    val submitEnabled: LiveData<Boolean> get() = submitEnabledData
    val selectedSchool: LiveData<SearchSchoolData> get() = selectedSchoolLiveData
    fun selectSchool(school: SearchSchoolData) {
        selectedSchoolLiveData.postValue(school)
    }

    fun saveSchool(inputName: String) {
        repository.saveSchool(inputName)
    }

    fun searchSchool(schoolName: String, isFresh: Boolean) {
        repository.searchSchool(schoolName, isFresh)
    }
}
