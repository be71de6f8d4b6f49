/*
 * List item wrapping a VideoItemInfo whose row is built as an IndexedVideoHolder.
 */
package app.youtube.item

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.solbevio.player.model.VideoItemInfo

class IndexedVideoItem(info: VideoItemInfo) : BaseVideoItem(info) {
    override fun createView(parent: ViewGroup): FooterHolder<*> = IndexedVideoHolder(parent)
}
