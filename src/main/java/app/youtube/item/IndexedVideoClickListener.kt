/*
 * Handles a tap on an indexed video row: records ChapterList as the play source, reports the click
 * with grade, chapter, section and video id, then opens the video detail screen.
 */
package app.youtube.item

import android.view.View
import app.wellato.recycler.WellatoEvents
import app.video.stats.StatReporter
import app.video.stats.PlaySource.ChapterList
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.YouTubeParams

class IndexedVideoClickListener(private val item: IndexedVideoItem) : View.OnClickListener {
    override fun onClick(v: View) {
        // Must come before the report, which reads the source back from WellatoEvents.youtubeFrom.
        WellatoEvents.setYoutubeFrom(ChapterList())
        StatReporter.reportVideoClick(
            WellatoEvents.youtubeFrom,
            item.grade.toString(),
            item.info.chapter,
            item.info.section,
            item.info.videoId
        )
        EvneLorManager.navService.startYouTubeDetail(YouTubeParams(item.info.videoId))
    }
}
