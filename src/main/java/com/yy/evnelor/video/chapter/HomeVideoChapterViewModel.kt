/*
 * Holds a ChapterListViewModel it creates and owns, so chapter state lives as long as this
 * AndroidX ViewModel. Every method forwards to that object, and chapterRenderInfo exposes its
 * renderState for the fragment to observe.
 */
package com.yy.evnelor.video.chapter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import app.chapter.model.ChapterItem
import app.chapter.model.SubChapterItem
import app.chapter.view.ChapterListViewModel
import app.chapter.view.VideoChapterRenderInfo

class HomeVideoChapterViewModel : ViewModel() {
    private val repository: ChapterListViewModel = ChapterListViewModel()

    /**
     * Each read returns the repository's live data, so every observer sees the same stream.
     */
    val chapterRenderInfo: LiveData<VideoChapterRenderInfo>
        get() = repository.renderState

    /**
     * 加载目录
     */
    fun loadChapters(grade: Int) {
        repository.loadChapters(grade)
    }

    /**
     * 目录是否展开
     * @param expanded true:展开，false:收起
     */
    fun loadChapter(chapterId: String, expanded: Boolean) {
        // Loads nothing itself; it only passes the chapter id and expanded flag to the repository.
        repository.setChapterExpanded(chapterId, expanded)
    }

    fun loadSubChapter(
            chapterItem: ChapterItem,
            subChapterItem: SubChapterItem,
            expanded: Boolean
    ) {
        repository.setSubChapterExpanded(chapterItem, subChapterItem, expanded)
    }

    /**
     * 收起目录
     * @param chapOrSubChapId 目录或子目录id
     */
    fun chooseChapter(chapOrSubChapId: String) {
        // Passes a single id that may name either a chapter or a sub-chapter.
        repository.collapseChapterOrSubChapter(chapOrSubChapId)
    }
}
