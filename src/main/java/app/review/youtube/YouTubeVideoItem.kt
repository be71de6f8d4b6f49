package app.review.youtube

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import app.youtube.item.BaseVideoItem
import com.solbevio.player.model.VideoItemInfo

/**
 * studyType starts empty and is passed on click unless it is set first.
 */
class YouTubeVideoItem(info: VideoItemInfo, val columnId: String) : BaseVideoItem(info) {
    var studyType: String = ""
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return YouTubeItemHolder(parent)
    }
}
