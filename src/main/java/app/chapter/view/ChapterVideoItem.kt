/*
 * Render item for one chapter video that creates a ChapterVideoViewHolder to show it.
 */
package app.chapter.view

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.solbevio.player.model.VideoItemInfo

class ChapterVideoItem(itemInfo: VideoItemInfo) :
    VideoRenderItem(itemInfo) {

    override fun createView(parent: ViewGroup): FooterHolder<*> =
        ChapterVideoViewHolder(parent)
}
