package com.yy.evnelor.invite.school

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import f.o.f.school.search.SchoolSearchViewModel

class SchoolInfoViewModel:ViewModel() {
    /**
     * Created directly rather than through a ViewModelProvider, so it lives exactly as long as
     * this ViewModel.
     */
    private val repository = SchoolSearchViewModel()
    private val flagLiveData = MutableLiveData<Boolean>()

    /**
     * postValue is safe off the main thread, but several posts before the main thread runs deliver
     * only the last.
     */
    fun setFlag(flag: Boolean) {
        flagLiveData.postValue(flag)
    }


    private val selectedSchoolLiveData = MutableLiveData<SearchSchoolData>()
    fun getSaveSchoolResult(): LiveData<SaveSchoolResultData> = repository.saveResult
    fun getSearchSchoolResult(): LiveData<SearchSchoolResultList> = repository.searchResult
    fun getFlagLiveData(): LiveData<Boolean> = flagLiveData
    fun getSelectedSchool(): LiveData<SearchSchoolData> = selectedSchoolLiveData
    fun selectSchool(schoolName: SearchSchoolData) {
        selectedSchoolLiveData.postValue(schoolName)
    }

    fun saveSchool(inputName: String, flag: Boolean) {
        repository.saveSchool(inputName, flag)
    }

    fun searchSchool(schoolName: String) {
        repository.searchSchool(schoolName)
    }
}
