/*
 * Binds a home-page game card. Two top bars follow the item's selected and enabled flags, and the
 * title and an HTML-formatted description are filled in. A start button opens the item's action.
 * The holder keeps the last bound item so reportShow can send a show event for it; before the
 * first bind, reportShow sends nothing.
 */
package app.home.render

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.component.uri.UriHandler
import com.yy.evnelor.home.homepage.ui.ReportShowVH
import f.o.f.homeguide.HomeGuideTracker

class GameItemVH(parent: ViewGroup) : FooterHolder<TitleDescRenderItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_home_game, parent, false)
),
    ReportShowVH {

    private var currentItem: TitleDescRenderItem? = null

    override fun reportShow() {
        currentItem?.also {
            HomeGuideTracker.reportEvent0017(it.position)
        }
    }

    override fun bind(item: TitleDescRenderItem) {
        currentItem = item

        val mHomeGameTopGrayBar = view.findViewById<View>(R.id.mHomeGameTopGrayBar)
        if (item.selected) {
            // Only the switch to VISIBLE is guarded, so an unchanged visible bar is not written
            // again; GONE is assigned on every bind where the flag is false.
            if (mHomeGameTopGrayBar.visibility != View.VISIBLE) {
                mHomeGameTopGrayBar.visibility = View.VISIBLE
            }
        } else {
            mHomeGameTopGrayBar.visibility = View.GONE
        }

        val mHomeGameTopWhiteBar = view.findViewById<View>(R.id.mHomeGameTopWhiteBar)
        if (item.enabled) {
            if (mHomeGameTopWhiteBar.visibility != View.VISIBLE) {
                mHomeGameTopWhiteBar.visibility = View.VISIBLE
            }
        } else {
            mHomeGameTopWhiteBar.visibility = View.GONE
        }

        val title = view.findViewById<TextView>(R.id.mHomeGameItemTitle)
        title.text = item.title

        val subTitle = view.findViewById<TextView>(R.id.mHomeGameItemSubTitle)
        // desc is parsed as HTML with no image getter, and any tag Html does not handle itself
        // goes to a SizeTagHandler built with 20.
        subTitle.text = Html.fromHtml(
            item.desc, null,
            SizeTagHandler(20)
        )

        val startButton = view.findViewById<TextView>(R.id.mHomeGameItemStart)
        // A new listener is set on each bind and captures that item, so a recycled holder's button
        // always acts on the latest bound item.
        startButton.setOnClickListener(GameStartClickListener(item))
    }

    /**
     * On a click it first sends the start event with the item's position, then hands item.action
     * to UriHandler with from set to play.
     */
    class GameStartClickListener(private val item: TitleDescRenderItem) : View.OnClickListener {
        override fun onClick(v: View) {
            HomeGuideTracker.reportEvent0018(item.position)
            UriHandler.handleUri(item.action, from = "play")
        }
    }
}
