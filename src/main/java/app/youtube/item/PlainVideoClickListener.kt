/*
 * Handles a tap on a plain video row: records Search as the play source, reports the click with an
 * empty grade string, then opens the video detail screen.
 */
package app.youtube.item

import android.view.View
import app.wellato.recycler.WellatoEvents
import app.video.stats.StatReporter
import app.video.stats.PlaySource.Search
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.YouTubeParams

class PlainVideoClickListener(private val item: PlainVideoItem) : View.OnClickListener {
    override fun onClick(v: View) {
        // Set first because the report reads it back from WellatoEvents.youtubeFrom.
        WellatoEvents.setYoutubeFrom(Search())
        StatReporter.reportVideoClick(
            WellatoEvents.youtubeFrom,
            "",
            item.info.chapter,
            item.info.section,
            item.info.videoId
        )
        EvneLorManager.navService.startYouTubeDetail(YouTubeParams(item.info.videoId))
    }
}
