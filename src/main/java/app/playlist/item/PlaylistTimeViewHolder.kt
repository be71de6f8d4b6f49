/*
 * Shows a playlist timestamp as a date label, comparing it with the current time on each bind.
 */
package app.playlist.item

import android.view.View
import android.widget.TextView
import app.toast.footer.FooterHolder
import app.util2.DateUtils
import app.util2.DateUtils2
import com.yy.evnelor.R
import java.util.Date

class PlaylistTimeViewHolder(itemView: View) : FooterHolder<PlaylistTimeItem>(itemView) {
    private val timeView: TextView = itemView.findViewById(R.id.tv_play_time)

    override fun bind(item: PlaylistTimeItem) {
        // The current time is read at bind, so a row bound again on a later day can change label.
        if (DateUtils2.isSameDay(item.timeMillis, Date().time)) {
            timeView.text = itemView.resources.getString(com.yy.login.R.string.Today)
        } else {
            // Other days show a four-digit year, month and day, separated by slashes.
            timeView.text = DateUtils.formatDate(Date(item.timeMillis), "yyyy/MM/dd")
        }
    }
}
