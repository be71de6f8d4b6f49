/*
 * Keeps an album's fetched videos and its paging cursor across requests and publishes them as a
 * single render info through LiveData. A refresh asks the loader from an empty cursor, and a
 * load-more asks from the stored one. On success the whole render list is rebuilt from all stored
 * items; on failure the existing info is only marked as failed.
 */
package com.yy.evnelor.video.album.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.main.feature.video.album.list.VideoAlbumListRenderInfo
import app.main.feature.video.album.list.loader.AlbumListLoader
import app.main.feature.video.album.list.item.AlbumVideoItem
import com.solbevio.player.model.VideoItemInfo

class AlbumVideoListViewModel: ViewModel() {
    private val liveData = MutableLiveData<VideoAlbumListRenderInfo>()
    private val repository = AlbumListLoader()
    private val videoItems = mutableListOf<VideoItemInfo>()
    private var cursor = ""

    val renderLiveData: LiveData<VideoAlbumListRenderInfo>
        get() = liveData

    fun requestVideos(albumId: String?, isRefresh: Boolean) {
        albumId?.let {
            repository.loadAlbumList(it,
                if(isRefresh) "" else cursor,
                {
                    cursor = it.cursor
                    // The list is cleared only on success, so a failed refresh leaves the earlier
                    // items in place.
                    if(isRefresh){
                        videoItems.clear()
                    }
                    it.list?.run {
                        videoItems.addAll(this)
                    }

                    fillRenderInfo(it.hasNext, albumId)
                },
                { serverError ->
                    val info = liveData.value ?: VideoAlbumListRenderInfo()
                    info.error = true
                    info.serverError = serverError
                    liveData.value = info
                })
        }
    }

    private fun fillRenderInfo(hasNext:Boolean, albumId: String){
        val info = liveData.value ?: VideoAlbumListRenderInfo()
        info.error = false
        info.hasNext = hasNext
        // The list is rebuilt from every stored item, so a second page of 20 after a first page of
        // 20 gives 40 entries.
        info.renderList.clear()
        videoItems.forEach {
            info.renderList.add(AlbumVideoItem(it, albumId))
        }
        liveData.value = info
    }
}
