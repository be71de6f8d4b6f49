/*
 * Inflates and binds one review video row and hides its section label. A tap records the play
 * source and study type in WellatoEvents, reports the click with the video's chapter, section and
 * id, and then opens the YouTube detail screen for that video and column.
 */
package app.review.youtube

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.wellato.recycler.WellatoEvents
import app.video.stats.StatReporter
import app.youtube.item.BaseVideoHolder
import app.video.stats.PlaySource.Series
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.YouTubeParams

class YouTubeItemHolder(parent: ViewGroup) : BaseVideoHolder<YouTubeVideoItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_review_youtube_video, parent, false)
) {

    override fun bind(item: YouTubeVideoItem) {
        super.bind(item)
        // Runs after super.bind, so whatever the base bind set on this view is overridden.
        itemView.findViewById<TextView>(R.id.mTvPlayerItemSection).visibility = View.GONE
        // A new listener is set on each bind. It replaces the one from the item the recycled row
        // showed before.
        itemView.setOnClickListener(YouTubeClickListener(item))
    }

    class YouTubeClickListener(private val item: YouTubeVideoItem) : View.OnClickListener {
        override fun onClick(v: View) {
            // The play source and study type are set before the click is reported and the detail screen
            // is opened.
            WellatoEvents.setYoutubeFrom(Series())
            WellatoEvents.setVideoStudyType(item.studyType)
            // The source argument is read back from WellatoEvents, which is why setYoutubeFrom
            // must run before this line.
            StatReporter.reportVideoClick(WellatoEvents.youtubeFrom, "", item.info.chapter, item.info.section, item.info.videoId)
            EvneLorManager.navService.startYouTubeDetail(YouTubeParams(item.info.videoId,1, item.columnId))
        }

    }

}
