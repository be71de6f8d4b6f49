/*
 * Binds search result rows: unlike the indexed and plain holders it keeps the section label and
 * gives it its own listener opening the section, while the rest of the row opens the video.
 */
package app.youtube.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yy.evnelor.R
import kotlinx.android.synthetic.main.item_review_youtube_video.view.*

class SearchVideoHolder(parent: ViewGroup) : BaseVideoHolder<SearchVideoItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_review_youtube_video, parent, false)
) {
    override fun bind(item: SearchVideoItem) {
        super.bind(item)
        val info = item.info
        itemView.mTvPlayerItemSection.setOnClickListener(SearchSectionClickListener(item, info))
        itemView.setOnClickListener(SearchItemClickListener(item))
    }
}
