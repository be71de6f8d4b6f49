/*
 * Binds the share card. Optional gray and white bars follow selected and enabled, and the title
 * and description are set as plain text. Tapping anywhere on the card sends a click event, then
 * shares through shareAppToWhatsApp with the item's share action. The last bound item is kept so
 * reportShow can send its position.
 */
package app.home.render

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.ui.ReportShowVH
import com.yy.evnelor.home.homepage.ui.shareAppToWhatsApp
import f.o.f.homeguide.HomeGuideTracker

class ShareVH(parent: ViewGroup) : FooterHolder<ShareRenderItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_home_share_evnelor, parent, false)
),
    ReportShowVH {

    private var currentItem: ShareRenderItem? = null

    override fun reportShow() {
        currentItem?.also {
            HomeGuideTracker.reportEvent0013(it.position)
        }
    }

    override fun bind(item: ShareRenderItem) {
        currentItem = item

        val mHomeShareEvnelorTopGrayBar = view.findViewById<View>(R.id.mHomeShareEvnelorTopGrayBar)
        // The bars are null-checked, so a layout without them still binds; the title and
        // description views are not null-checked.
        if (mHomeShareEvnelorTopGrayBar != null) {
            if (item.selected) {
                if (mHomeShareEvnelorTopGrayBar.visibility != View.VISIBLE) {
                    mHomeShareEvnelorTopGrayBar.visibility = View.VISIBLE
                }
            } else {
                mHomeShareEvnelorTopGrayBar.visibility = View.GONE
            }
        }

        val mHomeShareEvnelorTopWhiteBar = view.findViewById<View>(R.id.mHomeShareEvnelorTopWhiteBar)
        if (mHomeShareEvnelorTopWhiteBar != null) {
            if (item.enabled) {
                if (mHomeShareEvnelorTopWhiteBar.visibility != View.VISIBLE) {
                    mHomeShareEvnelorTopWhiteBar.visibility = View.VISIBLE
                }
            } else {
                mHomeShareEvnelorTopWhiteBar.visibility = View.GONE
            }
        }

        val title = view.findViewById<TextView>(R.id.mHomeShareEvnelorTitle)
        title.text = item.title
        val subTitle = view.findViewById<TextView>(R.id.mHomeShareEvnelorDesc)
        subTitle.text = item.desc

        // The listener is replaced on each bind, so a click always uses the item from the latest
        // bind.
        view.setOnClickListener {
            HomeGuideTracker.reportEvent0014(item.position)
            shareAppToWhatsApp(view.context, item.shareAction)
        }
    }
}
