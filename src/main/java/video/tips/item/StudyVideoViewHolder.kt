/*
 * Binds a study video cell. After the base bind it loads the cover with 8 dp rounded corners. A
 * tap records the tips-video source, the column and the one-based position in WellatoEvents,
 * reports the click and opens the video detail screen.
 */
package video.tips.item

import android.view.View
import app.chapter.view.BaseChapterVideoViewHolder
import app.wellato.recycler.WellatoEvents
import app.util2.view.dpToPx
import app.video.stats.PlaySource
import app.video.stats.StatReporter
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.YouTubeParams

class StudyVideoViewHolder(view: View): BaseChapterVideoViewHolder<StudyVideoRenderItem>(view) {

    override fun bind(item: StudyVideoRenderItem) {
        super.bind(item)
        (ImageManager.showRoundedCorners(
            rootView.context,
            coverImage,
            item.videoItemInfo.coverUrl,
            8.dpToPx()))
        // The WellatoEvents fields are set before reporting and navigating, so later stats see this
        // click's page, column and position.
        rootView.setOnClickListener {
            WellatoEvents.setYoutubeFrom(PlaySource.TipsVideos())
            WellatoEvents.setVideoStudyType(item.columnId)
            // adapterPosition is zero-based, so the first cell is recorded as position 1.
            WellatoEvents.setRecommendPosition(adapterPosition + 1)
            // Reads youtubeFrom back from WellatoEvents, so it gets the TipsVideos source set just
            // above.
            StatReporter.reportVideoClick(
                WellatoEvents.youtubeFrom,
                WellatoEvents.grade,
                item.videoItemInfo.chapter,
                item.videoItemInfo.section,
                item.videoItemInfo.videoId,
                adapterPosition+1
            )
            EvneLorManager.navService.startYouTubeDetail(YouTubeParams(item.videoItemInfo.videoId, 1, item.columnId))

        }
    }
}
