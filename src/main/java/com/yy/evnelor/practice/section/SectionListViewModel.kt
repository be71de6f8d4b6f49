/*
 * Forwards section list requests to its repository and exposes that repository's live render data,
 * which the fragment observes. Both ids are passed through as given, including null.
 */
package com.yy.evnelor.practice.section

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.section.info.SectionListRenderInfo

import com.yy.evnelor.practice.section.model.SectionListRepository

class SectionListViewModel : ViewModel() {

    private val repository = SectionListRepository()
    fun loadSectionList(subjectId: Int?, chapterId: String?) {
        repository.request(subjectId, chapterId)
    }

    fun getRenderInfo() : MutableLiveData<SectionListRenderInfo> {
        return repository.sectionLiveData
    }
}
