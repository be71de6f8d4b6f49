/*
 * Binds a chapter video row. The base class fills the text, and this class loads the cover with
 * rounded corners. On tap, it records the play source and position, reports a click stat and opens
 * the video detail screen.
 */
package app.chapter.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.wellato.recycler.WellatoEvents
import app.util2.view.dpToPx
import app.video.stats.PlaySource
import app.video.stats.StatReporter
import com.yy.evnelor.R
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.YouTubeParams

class ChapterVideoViewHolder(parent: ViewGroup) : BaseChapterVideoViewHolder<ChapterVideoItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_video_chapter_video, parent, false)
) {

    override fun bind(item: ChapterVideoItem) {
        super.bind(item)
        ImageManager
            .showRoundedCorners(rootView.context, coverImage, item.videoItemInfo.coverUrl, dpToPx(4))
        rootView.setOnClickListener {
            // Must run before reportVideoClick, which reads WellatoEvents.youtubeFrom.
            WellatoEvents.setYoutubeFrom(PlaySource.TopicVideos())
            // One-based position, e.g. the third card (adapterPosition 2) reports 3.
            val position = adapterPosition + 1
            WellatoEvents.setRecommendPosition(position)
            StatReporter.reportVideoClick(WellatoEvents.youtubeFrom,
                WellatoEvents.grade,
                item.videoItemInfo.chapter,
                item.videoItemInfo.section,
                item.videoItemInfo.videoId,
                position)
            EvneLorManager.navService.startYouTubeDetail(YouTubeParams(item.videoItemInfo.videoId))
        }
    }
}
