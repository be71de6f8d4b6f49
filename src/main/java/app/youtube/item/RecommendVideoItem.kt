/*
 * List item for a recommended video that carries its list position, which the listener and holder
 * report, and builds a RecommendVideoHolder.
 */
package app.youtube.item

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.solbevio.player.model.VideoItemInfo

class RecommendVideoItem(info: VideoItemInfo, val position: Int) : BaseVideoItem(info) {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return RecommendVideoHolder(parent)
    }
}
