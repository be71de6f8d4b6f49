/*
 * Passes a ProfileInfoRepository's profile LiveData and fields derived from it to the UI, and
 * hands fetch and reset on to the repository. The loading LiveData here is separate from the
 * repository's isLoading flag and changes only through setLoading.
 */
package com.yy.evnelor.my.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.community.helper.TeacherRoleChecker

class ProfileInfoViewModel : ViewModel() {
    private val repository = ProfileInfoRepository()
    private var loading = MutableLiveData<Boolean>()

    fun getGrade(): Int? {
        return getProfileInfo().value?.grade
    }

    fun getUid(): Long {
        return repository.getUid()
    }

    fun isLoading(): Boolean {
        return repository.isLoading()
    }

    fun getProfileInfo(): MutableLiveData<ProfileEntity> {
        return repository.getProfileInfo()
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getSchoolId(): String? {
        return getProfileInfo().value?.schoolId
    }

    fun getSchoolName(): String? {
        return getProfileInfo().value?.schoolName
    }

    /**
     * A missing profile counts as grade 0, so this stays false until a profile with a positive
     * grade is published.
     */
    fun hasGrade(): Boolean {
        return (getGrade()?:0) > 0
    }

    fun isTeacher(): Boolean {
        return TeacherRoleChecker.isTeacher(repository.getType())
    }

    fun fetchProfile(){
        repository.fetchProfile()
    }

    fun reset() {
        repository.reset()
    }

    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }
}
