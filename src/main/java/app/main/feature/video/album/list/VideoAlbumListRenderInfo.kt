/*
 * Holds the state of one album video list load: error flags, whether another page follows, and the
 * rows shown.
 */
package app.main.feature.video.album.list

import com.yy.evnelor.ui.adapter.CommonRenderItem

data class VideoAlbumListRenderInfo(
    var error: Boolean = false,
    var serverError: Boolean = false,
    var hasNext: Boolean = false,
    val renderList: MutableList<CommonRenderItem> = mutableListOf()
)
{
    fun hasItems(): Boolean {
        return renderList.isNotEmpty()
    }
}
