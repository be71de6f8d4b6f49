/*
 * Inflates a video album card, loads its cover through ImageManager, shows the album title and
 * makes the card open that album's video list.
 */
package app.home.render

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.toast.footer.FooterHolder
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager

class VideoAlbumViewHolder(parent: ViewGroup) : FooterHolder<VideoAlbumRenderItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_video_album, parent, false)
){
    override fun bind(item: VideoAlbumRenderItem) {
        val album = item.data
        val coverImg = view.findViewById<ImageView>(R.id.mVideoAlbumCoverImg)
        // The cover is loaded with two 6 dp values and four zero arguments that
        // ImageManager.showTransformed uses to transform the image.
        ImageManager.showTransformed(
            view.context,
            coverImg,
            album.coverUrl,
            dpToPx(6),
            dpToPx(6),
            0, 0, 0, 0
        )
        val title = view.findViewById<TextView>(R.id.mVideoAlbumTitle)
        title.text = album.title
        // The listener is replaced on each bind. A click passes the album's id and title to the
        // navigation service to open the album list.
        view.setOnClickListener {
            EvneLorManager.navService.startVideoAlbumList(album.albumId, album.title)
        }
    }
}
