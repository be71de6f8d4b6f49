/*
 * Wraps one video album's data as a list item whose view is built as a VideoAlbumViewHolder.
 */
package app.home.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.video.album.model.VideoAlbumItem

class VideoAlbumRenderItem(val data: VideoAlbumItem) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return VideoAlbumViewHolder(parent)
    }
}
