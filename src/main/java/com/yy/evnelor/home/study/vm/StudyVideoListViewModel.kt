/*
 * Thin wrapper around a repository it owns. Callers request pages through requestList and observe
 * the single LiveData that every response updates.
 */
package com.yy.evnelor.home.study.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.review.youtube.ReviewState

class StudyVideoListViewModel : ViewModel() {

    private val repository: StudyVideoRepository = StudyVideoRepository()

    fun getResults(): LiveData<ReviewState> = repository.getResults()

    fun requestList(refresh: Boolean, type: String) {
        repository.requestStudyList(refresh, type)
    }

}
