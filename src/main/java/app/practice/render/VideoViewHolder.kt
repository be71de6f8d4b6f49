/*
 * Inflates the local video layout and, on each bind, hands the item's VideoItemInfo to a
 * VideoWrapperView, then asks the view to load it.
 */
package app.practice.render

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.solbevio.player.video.VideoWrapperView
import com.yy.evnelor.R

class VideoViewHolder(parent: ViewGroup): FooterHolder<VideoRenderItem>(
LayoutInflater.from(parent.context)
    .inflate(R.layout.local_video_internal_render_layout, parent, false)) {

    private val videoView: VideoWrapperView = itemView.findViewById(R.id.localPlayVideo)

    /**
     * Stays empty until the first bind, then tracks which video this holder currently shows.
     */
    var videoId = ""

    override fun bind(item: VideoRenderItem) {
        videoId = item.videoItem.videoId
        // Set before bindData, which loads whatever info the view then holds.
        videoView.videoInfo = item.videoItem
        videoView.bindData()
    }
}
