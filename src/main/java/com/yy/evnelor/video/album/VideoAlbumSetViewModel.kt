/*
 * Loads an album set page by page and turns the collected albums into rows of two for the
 * fragment. Each request passes the saved cursor unless it is a refresh, which sends an empty
 * cursor and clears earlier items. Results and errors both update one render info object that is
 * reused across emissions, so an error keeps the existing rows.
 */
package com.yy.evnelor.video.album

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.main.feature.video.album.VideoAlbumSetRenderInfo
import app.main.feature.video.album.loader.AlbumSetLoader
import f.o.f.l1.videoalbum.AlbumSetRenderItem
import com.yy.evnelor.video.album.model.AlbumSetListInfo
import com.yy.evnelor.video.album.model.VideoAlbumItem

class VideoAlbumSetViewModel : ViewModel() {

    private val mutableLiveData = MutableLiveData<VideoAlbumSetRenderInfo>()
    val liveData: LiveData<VideoAlbumSetRenderInfo>
        get() = mutableLiveData
    private val repository = AlbumSetLoader()
    private val albumItems: MutableList<VideoAlbumItem> = ArrayList()
    /**
     * Holds the cursor returned with the last successful page.
     */
    private var cursor = ""

    fun requestAlbumSets(albumSetId: Int?, isRefresh: Boolean) {
        albumSetId?.let {
            repository.loadAlbumSet(
                it,
                if (isRefresh) "" else cursor,
                onSucc = { data: AlbumSetListInfo ->
                    cursor = data.cursor
                    if (isRefresh) {
                        // Cleared only after a refresh succeeds, so a failed refresh keeps the old
                        // list.
                        albumItems.clear()
                    }

                    albumItems.addAll(data.list)
                    buildItems(data.hasNext)
                },
                onError = { serverError ->
                    (mutableLiveData.value ?: VideoAlbumSetRenderInfo()).let {
                        // Updates the existing info, keeping its rows and hasNext.
                        it.error = true
                        it.serverError = serverError
                        mutableLiveData.value = it
                    }
                }
            )
        }
    }

    private fun buildItems(hasNext: Boolean) {
        (mutableLiveData.value ?: VideoAlbumSetRenderInfo()).let {
            it.error = false
            it.hasNext = hasNext
            it.renderList.clear()
            // two albums per render row
            var step = 0
            // For example, five albums give three rows: (0,1), (2,3) and (4, null).
            while (step < albumItems.size) {
                val renderItem = AlbumSetRenderItem(
                    dataLeft = albumItems[step],
                    dataRight = albumItems.getOrNull(step + 1)
                )
                it.renderList.add(renderItem)
                step += 2
            }

            // Setting the same object again still notifies observers.
            mutableLiveData.value = it
        }
    }

}
