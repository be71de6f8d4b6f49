/*
 * List item wrapping a VideoItemInfo whose row is built as a PlainVideoHolder.
 */
package app.youtube.item

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.solbevio.player.model.VideoItemInfo

class PlainVideoItem(info: VideoItemInfo) : BaseVideoItem(info) {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return PlainVideoHolder(parent)
    }
}
