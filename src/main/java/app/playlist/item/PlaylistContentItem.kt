/*
 * Render item that wraps one Video and, when the list needs a view, inflates
 * layout_playlist_content into a PlaylistContentViewHolder.
 */
package app.playlist.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.playlist.adapter.PlaylistContentViewHolder
import com.yy.evnelor.playlist.model.Video
import com.yy.evnelor.ui.adapter.CommonRenderItem

class PlaylistContentItem(val video: Video) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        return PlaylistContentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_playlist_content, parent, false)
        )
    }
}
