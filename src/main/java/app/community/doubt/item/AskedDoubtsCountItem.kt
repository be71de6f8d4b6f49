/*
 * Supplies a list row showing a total count of asked doubts.
 */
package app.community.doubt.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRenderItem

class AskedDoubtsCountItem(val count: Int) : CommonRenderItem {
    /**
     * Inflates without attaching to parent; the holder reads count when bound.
     */
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return AskedDoubtsCountViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_asked_doubts_total_count_item, parent, false))
    }

}
