/*
 * Binds a row by moving the shared footer LinearLayout into this row's container. It first
 * detaches the footer from any earlier parent, because a view can have only one parent.
 */
package app.toast.footer

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.yy.evnelor.R

class FooterViewHolder(private val footer: LinearLayout, rootView: View) :
    FooterHolder<FooterRenderItem>(rootView) {
    private val rootFooter = rootView
        .findViewById<LinearLayout>(R.id.root_common_footer)

    override fun bind(item: FooterRenderItem) {
        if (footer.parent != null) {
            (footer.parent as ViewGroup).removeView(footer)
        }
        rootFooter.addView(footer)
    }
}
