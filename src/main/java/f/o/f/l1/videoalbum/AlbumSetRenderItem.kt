/*
 * Holds one row of the album grid: a left album and an optional right one, both rendered by
 * AlbumSetViewHolder.
 */
package f.o.f.l1.videoalbum

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.video.album.model.VideoAlbumItem

class AlbumSetRenderItem(
    val dataLeft: VideoAlbumItem,
    val dataRight: VideoAlbumItem?
) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return AlbumSetViewHolder(parent)
    }
}
