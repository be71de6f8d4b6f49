/*
 * Forwards point loading to an ExercisePointLoader and exposes that loader's points LiveData
 * read-only, so all results come from the loader.
 */
package com.yy.evnelor.practice.oldpractice.dailyexercises.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import practice.dailypoints.ExercisePointLoader

class PelleRelPointViewModel : ViewModel() {
    private val pointRepository = ExercisePointLoader()
    val points: LiveData<ExerciseNetPointData>
        get() = pointRepository.pointsLiveData

    /**
     * Nothing in this class assigns it, so only outside code can give it a value.
     */
    val subSectionLiveData: MutableLiveData<ExerciseIdAndNameData> = MutableLiveData()

    fun loadPoints(index: Int) {
        pointRepository.loadPoints(index)
    }
}
