/*
 * List item for a search result video that builds a SearchVideoHolder for its row.
 */
package app.youtube.item

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.solbevio.player.model.VideoItemInfo

class SearchVideoItem(info: VideoItemInfo): BaseVideoItem(info) {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return SearchVideoHolder(parent)
    }
}
