/*
 * Binds recommended video rows: the base fills the layout, a tap on the section label opens the
 * section screen and a tap elsewhere on the row opens the video. The holder keeps the last bound
 * item so reportExposure can send it with the context stored in WellatoEvents.
 */
package app.youtube.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.wellato.recycler.WellatoEvents
import app.video.stats.StatReporter
import com.yy.evnelor.R
import kotlinx.android.synthetic.main.item_review_youtube_video.view.*

class RecommendVideoHolder(parent: ViewGroup) : BaseVideoHolder<RecommendVideoItem> (
    LayoutInflater.from(parent.context).inflate(R.layout.item_review_youtube_video, parent, false)
) {
    // Replaced on every bind; while still null, reportExposure sends nothing.
    private var currentItem: RecommendVideoItem? = null

    // Reports the bound recommended video together with the current playback context.
    fun reportExposure() {
        // The row position goes out with one added, the same numbering RecommendItemClickListener
        // stores as recommendPosition.
        currentItem?.let { item ->
            StatReporter.reportRecommendClick(
                WellatoEvents.storedYoutubeFrom,
                WellatoEvents.grade,
                WellatoEvents.chapter,
                WellatoEvents.section,
                WellatoEvents.videoId,
                item.info.videoId,
                item.position+1,
                WellatoEvents.recommendPosition,
                WellatoEvents.storedSearchKeyword
            )
        }
    }

    override fun bind(item: RecommendVideoItem) {
        super.bind(item)
        currentItem = item
        val info = item.info
        // Setting a listener on the label makes it clickable, so a tap there opens the section
        // instead of reaching the row listener.
        itemView.mTvPlayerItemSection.setOnClickListener(RecommendSectionClickListener(item, info))
        itemView.setOnClickListener(RecommendItemClickListener(item))
    }
}
