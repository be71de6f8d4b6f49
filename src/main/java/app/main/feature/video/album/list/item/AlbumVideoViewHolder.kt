/*
 * Shows an album video row with the shared video layout and base binding, then makes the whole row
 * open the video's detail screen with its album id.
 */
package app.main.feature.video.album.list.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.youtube.item.BaseVideoHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.YouTubeParams

class AlbumVideoViewHolder(parent: ViewGroup): BaseVideoHolder<AlbumVideoItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_review_youtube_video, parent, false)) {

    class ItemClickListener(val item: AlbumVideoItem):  View.OnClickListener {
        override fun onClick(v: View?) {
            EvneLorManager.navService.startYouTubeDetail(YouTubeParams(item.info.videoId,
                2, albumId = item.albumId))
        }
    }

    override fun bind(item: AlbumVideoItem) {
        super.bind(item)
        // A new listener is set on every bind, so a recycled row opens the item it currently
        // shows.
        rootView.setOnClickListener(ItemClickListener(item))
    }
}
