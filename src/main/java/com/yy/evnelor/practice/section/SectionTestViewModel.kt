/*
 * Passes load requests to a SectionTestRepository it owns and exposes that repository's LiveData,
 * so results started by loadRecords arrive through getRenderInfo.
 */
package com.yy.evnelor.practice.section

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.section.info.SectionTestRenderInfo
import com.yy.evnelor.practice.section.model.SectionTestRepository

class SectionTestViewModel : ViewModel() {

    private val repository: SectionTestRepository = SectionTestRepository()

    fun loadRecords(chapterId: String?, subjectId: Int) {
        repository.request(chapterId, subjectId)
    }

    /**
     * Each call returns the repository's testLiveData rather than a new holder, so every observer
     * watches the same stream.
     */
    fun getRenderInfo(): MutableLiveData<SectionTestRenderInfo> {
        return repository.testLiveData
    }

}
