/*
 * Creates the footer row holder by inflating the common footer layout without attaching it to the
 * parent. The given LinearLayout is passed along to be inserted when the row is bound.
 */
package app.toast.footer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRenderItem

class FooterRenderItem(private val footer: LinearLayout) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return FooterViewHolder(
            footer,
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.x_recycler_common_footer, parent, false)
        )
    }
}
