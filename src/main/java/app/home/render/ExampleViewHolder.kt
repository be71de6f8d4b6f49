/*
 * Inflates the home example card and, on each bind, sets its two top bars from the item's flags
 * and wires the go button to report the click and then open the item's action.
 */
package app.home.render

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import f.o.f.homeguide.HomeReporter
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.component.uri.UriHandler

class ExampleViewHolder(parent: ViewGroup) : FooterHolder<ExampleRenderItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_home_page_example, parent, false)
) {

    override fun bind(item: ExampleRenderItem) {
        val topGrayBar = view.findViewById<View>(R.id.mHomeExampleTopGrayBar)
        // The visibility is written only when it differs from the current value. GONE removes the
        // bar's space entirely, so the card's height changes with the flag.
        if(item.selected) {
            if(topGrayBar.visibility != View.VISIBLE) topGrayBar.visibility = View.VISIBLE
        } else {
            topGrayBar.visibility = View.GONE
        }
        val topWhiteBar = view.findViewById<View>(R.id.mHomeExampleTopWhiteBar)
        if(item.enabled) {
            if(topWhiteBar.visibility != View.VISIBLE) topWhiteBar.visibility = View.VISIBLE
        } else {
            topWhiteBar.visibility = View.GONE
        }
        val goBtn = view.findViewById<TextView>(R.id.btn_example_go)
        // The listener is set again on each bind, so a recycled holder always acts on the item it
        // was last bound to. The click is reported before the URI is handled, with "home" as the
        // source.
        goBtn.setOnClickListener {
            HomeReporter.reportExampleClick()
            UriHandler.handleUri(item.action, null, "home")
        }
    }
}
