/*
 * Binds an indexed video row on the shared layout, hiding the section label and making the whole
 * row open the video.
 */
package app.youtube.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yy.evnelor.R
import kotlinx.android.synthetic.main.item_review_youtube_video.view.*

class IndexedVideoHolder(parent: ViewGroup) : BaseVideoHolder<IndexedVideoItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_review_youtube_video, parent, false)
) {

    override fun bind(item: IndexedVideoItem) {
        super.bind(item)
        // Runs after super.bind, so GONE replaces whatever visibility the base chose.
        itemView.mTvPlayerItemSection.visibility = View.GONE
        itemView.setOnClickListener(IndexedVideoClickListener(item))
    }
}
