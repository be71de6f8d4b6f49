/*
 * Inflates a previous-paper subject tile and binds it by setting the title and background image
 * from the paper data. It shows a brand image depending on the item name, and makes the whole tile
 * report the click and open the paper's action.
 */
package app.home.render

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import f.o.f.homeguide.HomeReporter
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.component.uri.UriHandler

class PrevPaperViewHolder(parent: ViewGroup) : FooterHolder<PrevPaperRenderItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_previous_paper_subject, parent, false)
) {
    override fun bind(item: PrevPaperRenderItem) {
        val title = item.data.title
        val titleView = view.findViewById<TextView>(R.id.mHomePagePreviousPaperTitle)
        titleView.text = title
        val bg = view.findViewById<ImageView>(R.id.mHomePagePreviousPaperBg)
        bg.setImageResource(item.data.drawableFromType)
        val brandImg = view.findViewById<ImageView>(R.id.mHomePagePreviousPaperBrandImg)
        // The check ignores case, so a name such as "cbse maths" also shows the image. INVISIBLE
        // still keeps the image's space, so the title does not shift between tiles.
        if (item.name.contains("CBSE", ignoreCase = true)) {
            if (brandImg.visibility != View.VISIBLE) brandImg.visibility = View.VISIBLE
        } else {
            brandImg.visibility = View.INVISIBLE
        }
        // The listener is replaced on each bind. It reports the index, name and title first, and
        // then hands the action to UriHandler with "home" as the source.
        view.setOnClickListener {
            HomeReporter.reportSubjectClick(
                item.index,
                item.name,
                item.data.title
            )
            UriHandler.handleUri(item.data.action, null, "home")
        }
    }
}
