/*
 * Gives the UI access to practice details. loadPracticeDetail passes the id to a loader this
 * ViewModel owns, and getDetailLiveData returns that loader's result LiveData for observers.
 */
package com.yy.evnelor.review.singlerequest.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import review.singlerequest.core.net.PassModeQuesDetailLoader

class SingleReqReviewQuesViewModel: ViewModel() {

    private val repository = PassModeQuesDetailLoader()

    fun loadPracticeDetail(practiceId: String) {
        repository.loadPracticeDetail(practiceId)
    }

    fun getDetailLiveData(): LiveData<PassModeQuesDetailNet?> = repository.result

}
