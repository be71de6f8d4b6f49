/*
 * Forwards each grade to the repository. Results don't come back from updateGrade; they arrive
 * asynchronously through practiceInfo, which is the repository's own LiveData.
 */
package com.yy.evnelor.practice.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import practice.home.state.PracticeRenderInfo
import com.yy.evnelor.practice.home.model.HomePracticeInfoRepository

class HomePracticeViewModel : ViewModel() {
    private val repository = HomePracticeInfoRepository()
    val practiceInfo: MutableLiveData<PracticeRenderInfo>
        get() = repository.uiState

    fun updateGrade(grade: Int) {
        repository.requestPracticeInfo(grade)
    }
}
