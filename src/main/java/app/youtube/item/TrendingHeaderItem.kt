/*
 * List item for the trending header that carries no data; each createView inflates the trending
 * header layout without attaching it to the parent and wraps it in a new TrendingHeaderHolder.
 */
package app.youtube.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRenderItem

class TrendingHeaderItem : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_youtube_detail_header_trending_view, parent, false)
        return TrendingHeaderHolder(view)
    }
}
