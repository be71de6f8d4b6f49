/*
 * Adapts a VideoItemInfo into a list item: BaseVideoItem receives the info, and createView returns
 * a ReviewVideoViewHolder to display it.
 */
package review.item

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import app.youtube.item.BaseVideoItem
import com.solbevio.player.model.VideoItemInfo
import com.yy.evnelor.review.view.ReviewVideoViewHolder

class VideoRenderItem(info: VideoItemInfo) : BaseVideoItem(info) {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return ReviewVideoViewHolder(parent)
    }
}
