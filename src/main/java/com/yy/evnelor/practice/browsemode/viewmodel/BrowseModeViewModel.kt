/*
 * Holds one repository for first-page browse data and one for practice progress, both created with
 * the ViewModel. updateChapterProgress asks the first-data repository to load, and reportStudyTime
 * hands the study time to the progress repository. The UI observes each repository's LiveData
 * through the two getters.
 */
package com.yy.evnelor.practice.browsemode.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.browsemode.viewmodel.BrowseModeFirstRepo
import app.browsemode.viewmodel.PracticeProgressRepo

class BrowseModeViewModel : ViewModel() {

    private val browseModeRepository = BrowseModeFirstRepo()
    private val progressRepository = PracticeProgressRepo()

    fun updateChapterProgress(
        type: Int,
        chapterIdOrPaperId: String,
        curProgress: String,
        practiceId: String
    ) {
        browseModeRepository.loadFirstData(type, chapterIdOrPaperId, curProgress, practiceId)
    }

    fun getProgressLiveData(): LiveData<Int> {
        return progressRepository.result
    }

    fun getFirstDataLiveData(): LiveData<BrowseModeFirstData> {
        return browseModeRepository.data
    }

    fun reportStudyTime(
        type: Int,
        practiceId: String,
        page: Int,
        time: Long
    ) {
        progressRepository.submitProgress(type, practiceId, page, time)
    }
}
