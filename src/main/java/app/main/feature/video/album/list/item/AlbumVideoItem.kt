/*
 * A video row that keeps the id of its album and is drawn by AlbumVideoViewHolder, which passes
 * that id on click.
 */
package app.main.feature.video.album.list.item

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import app.youtube.item.BaseVideoItem
import com.solbevio.player.model.VideoItemInfo

class AlbumVideoItem(info: VideoItemInfo, val albumId: String): BaseVideoItem(info) {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return AlbumVideoViewHolder(parent)
    }
}
