/*
 * Exposes chapter data to the screen: a load forwards the subject id and grade to a repository,
 * and callers observe that repository's LiveData state for the results.
 */
package com.yy.evnelor.practice.chapter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import practice.render.SubjectPracticeRenderInfo
import com.yy.evnelor.practice.chapter.model.ChaptersInfoRepository

class ChaptersViewModel : ViewModel() {
    private val repository = ChaptersInfoRepository()

    fun loadChapters(subjectId: Int, grade: Int) {
        repository.requestChapters(subjectId, grade)
    }

    fun getChapters(): MutableLiveData<SubjectPracticeRenderInfo> = repository.state
}
