/*
 * Render item for a playlist date header: it holds a timestamp in milliseconds and inflates
 * layout_playlist_time into a PlaylistTimeViewHolder for display.
 */
package app.playlist.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRenderItem

class PlaylistTimeItem(val timeMillis: Long) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return PlaylistTimeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_playlist_time, parent, false)
        )
    }

}
