/*
 * Converts search results into SubChapterVideoData tagged with the stored id; hasNext is true only
 * for 1, and errors pass straight through.
 */
package com.yy.evnelor.video.chapter.model

import app.chapter.model.SubChapterVideoData

class VideoListAdapter(val callback: HomeSubChapterListRepository.GetVideoListCallback, val id: String) : SearchVideoListRepository.SearchVideoCallback {
    override fun onGet(result: RespSearchVideo) {
        callback.onGet(SubChapterVideoData(id, result.videoList.toMutableList(), result.hasNext == 1))
    }

    override fun onError() {
        callback.onError()
    }
}
