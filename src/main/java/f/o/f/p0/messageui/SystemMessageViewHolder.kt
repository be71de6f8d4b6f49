/*
 * Binds a system message row: it sets the relative date and the content text, shows the jump arrow
 * only when the message has a non-empty uri, and installs a click listener. On click, the listener
 * opens the uri when there is one, then reports an analytics event with the uri and the message
 * id.
 */
package f.o.f.p0.messageui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.doubt.list.item2.TimeAgoFormatter
import app.toast.footer.FooterHolder
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.yy.evnelor.R
import com.yy.evnelor.component.uri.UriHandler

class SystemMessageViewHolder(view: View) : FooterHolder<SystemMessageRenderItem>(view) {

    override fun bind(item: SystemMessageRenderItem) {
        view.findViewById<TextView>(R.id.date).text = TimeAgoFormatter.formatTimeAgo(item.systemMessageItem.createTime)
        view.findViewById<TextView>(R.id.messageContent).text = item.systemMessageItem.content

        val jumpArrow = view.findViewById<ImageView>(R.id.messageJumpArrow)
        // A null uri and an empty uri both hide the arrow; the visibility is written only when it
        // changes.
        if (item.systemMessageItem.uri?.isNotEmpty() == true) {
            if (jumpArrow.visibility != View.VISIBLE) jumpArrow.visibility = View.VISIBLE
        } else {
            jumpArrow.visibility = View.GONE
        }

        // A new listener is set on every bind, so a recycled view always acts on its current item.
        view.setOnClickListener(SystemMessageClickListener(item))
    }

    private class SystemMessageClickListener(val item: SystemMessageRenderItem) : View.OnClickListener {
        override fun onClick(view: View?) {
            if (item.systemMessageItem.uri?.isNotEmpty() == true) {
                UriHandler.handleUri(item.systemMessageItem.uri, null, "message")
            }

            // Reported on every click, whether or not a uri was opened; a null uri is sent as an
            // empty string.
            EventReporter.report(
                EventBuilder.create()
                    .eventId("10011")
                    .label("0028")
                    .put("key1", item.systemMessageItem.uri ?: "")
                    .put("key2", item.systemMessageItem.id)
            )
        }
    }
}
