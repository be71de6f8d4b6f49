/*
 * Handles a tap on a recommended video: records Recommend as the play source, stores the row
 * position, reports the click with grade and position, then opens the video detail screen.
 */
package app.youtube.item

import android.view.View
import app.wellato.recycler.WellatoEvents
import app.video.stats.StatReporter
import app.video.stats.PlaySource.Recommend
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.YouTubeParams

class RecommendItemClickListener(private val item: RecommendVideoItem) : View.OnClickListener {
    override fun onClick(v: View) {
        WellatoEvents.setYoutubeFrom(Recommend())
        // The stored position is one more than the item's, so position 0 is stored as 1, while the
        // report below gets the item's position unchanged.
        WellatoEvents.setRecommendPosition(item.position + 1)
        StatReporter.reportVideoClick(
            WellatoEvents.youtubeFrom,
            item.grade.toString(),
            item.info.chapter,
            item.info.section,
            item.info.videoId,
            item.position
        )
        EvneLorManager.navService.startYouTubeDetail(YouTubeParams(item.info.videoId))
    }
}
