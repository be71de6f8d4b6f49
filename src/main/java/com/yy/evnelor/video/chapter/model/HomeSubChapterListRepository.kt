/*
 * Loads a sub chapter's video list by delegating to SearchVideoListRepository.requestByChapter.
 * The caller's callback is wrapped in a VideoListAdapter so each result is tagged with the given
 * id.
 */
package com.yy.evnelor.video.chapter.model

import app.chapter.model.SubChapterVideoData
import com.solbevio.player.model.VideoItemInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.random.Random

/**
 * 点击展开章节小节后的视频列表
 */
class HomeSubChapterListRepository {
    private val searchRepository = SearchVideoListRepository()
    fun loadVideoList(grade: Int, id: String, chapterId: String, subChapterId: String, cb: GetVideoListCallback) {
        searchRepository.requestByChapter(grade, chapterId, subChapterId, VideoListAdapter(cb, id), 1, 3)
    }

    /**
     * Waits one second, then delivers an empty list with a random hasNext on the main dispatcher.
     */
    private suspend fun testData(cb: GetVideoListCallback, id: String) {
        delay(1000)
        val videos = mutableListOf<VideoItemInfo>()
        withContext(Dispatchers.Main) {
            cb.onGet(SubChapterVideoData(id, videos, Random.nextBoolean()))
        }
    }

    interface GetVideoListCallback {
        fun onGet(result: SubChapterVideoData)
        fun onError()
    }
}
