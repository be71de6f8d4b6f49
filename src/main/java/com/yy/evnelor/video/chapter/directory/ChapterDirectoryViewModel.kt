/*
 * Thin ViewModel that forwards every call to one ChapterDirectoryViewModel2 instance and exposes
 * its renderInfo LiveData. The fragment therefore observes and loads through the same object.
 */
package com.yy.evnelor.video.chapter.directory

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import f.o.f.l1.chapterdirectory.ChapterDirectoryViewModel2
import f.o.f.l1.chapterdirectory.ChapterRenderInfo

class ChapterDirectoryViewModel : ViewModel() {

    private val repository = ChapterDirectoryViewModel2()

    fun getChapters(): LiveData<ChapterRenderInfo> = repository.renderInfo

    fun updateSectionState(id: String, show: Boolean) {
        repository.updateChapterState(id, show)
    }

    fun selectChapter(id: String) {
        repository.collapseChapter(id)
    }

    fun loadDirectory(grade: Int) {
        repository.loadChapters(grade)
    }
}
