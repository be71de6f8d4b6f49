/*
 * Wraps a VideoItemInfo so the adapter can show it through a VideoViewHolder.
 */
package app.practice.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.solbevio.player.model.VideoItemInfo
import com.yy.evnelor.ui.adapter.CommonRenderItem

class VideoRenderItem(val videoItem: VideoItemInfo): CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return VideoViewHolder(parent)
    }
}
