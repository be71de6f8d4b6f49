/*
 * Handles a tap on a search result video: records SearchList as the play source, reports the click
 * with grade and the current search keyword from WellatoEvents, then opens the video detail
 * screen.
 */
package app.youtube.item

import android.view.View
import app.wellato.recycler.WellatoEvents
import app.video.stats.StatReporter
import app.video.stats.PlaySource.SearchList
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.YouTubeParams

class SearchItemClickListener(private val item: SearchVideoItem) : View.OnClickListener {
    override fun onClick(v: View) {
        // Must precede the report, which reads the source from WellatoEvents.youtubeFrom.
        WellatoEvents.setYoutubeFrom(SearchList())

        StatReporter.reportVideoClick(
            WellatoEvents.youtubeFrom,
            item.grade.toString(),
            item.info.chapter,
            item.info.section,
            item.info.videoId,
            searchKeyWord = WellatoEvents.searchKeyword
        )
        EvneLorManager.navService.startYouTubeDetail(YouTubeParams(item.info.videoId))
    }
}
