/*
 * Binds a two-column album row: each side gets a cover image, a title and a click that opens that
 * album's video list. The right side is hidden when the row has no right album.
 */
package f.o.f.l1.videoalbum

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util2.view.dpToPx
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.video.album.model.VideoAlbumItem

class AlbumSetViewHolder(parent: ViewGroup) : FooterHolder<AlbumSetRenderItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_video_album_set, parent, false)
) {
    override fun bind(item: AlbumSetRenderItem) {
        val mVideoAlbumLeftItemContainer: View = itemView.findViewById(R.id.mVideoAlbumLeftItemContainer)
        bindAlbumItem(mVideoAlbumLeftItemContainer, item.dataLeft)

        val rightContainer: View = itemView.findViewById(R.id.mVideoAlbumRightItemContainer)
        // Visibility is set in both branches because holders are reused. INVISIBLE, unlike GONE,
        // keeps the right slot's space in the layout.
        if (item.dataRight != null) {
            if (rightContainer.visibility != View.VISIBLE) {
                rightContainer.visibility = View.VISIBLE
            }
        } else {
            rightContainer.visibility = View.INVISIBLE
        }
        item.dataRight?.let { bindAlbumItem(rightContainer, it) }
    }

    private fun bindAlbumItem(container: View, item: VideoAlbumItem) {
        // Views are looked up inside the given container, so the same ids serve both sides.
        val mVideoAlbumCoverImg: ImageView = container.findViewById(R.id.mVideoAlbumCoverImg)
        ImageManager.showTransformed(itemView.context, mVideoAlbumCoverImg, item.coverUrl, dpToPx(6), dpToPx(6), 0, 0)

        val mVideoAlbumTitle: TextView = container.findViewById(R.id.mVideoAlbumTitle)
        mVideoAlbumTitle.text = item.title

        // The listener is replaced on each bind, so a reused container opens the album it now
        // shows.
        container.setOnClickListener {
            EvneLorManager.navService.startVideoAlbumList(item.albumId, item.title)
        }
    }
}
