/*
 * View holder for a video card in a home study section. Binding loads the rounded cover and
 * installs a click handler. reportShow sends a show event once an item is bound. Both the show
 * report and the click report use the card's 1-based adapter position.
 */
package app.home.render

import android.view.View
import app.chapter.view.BaseChapterVideoViewHolder
import app.wellato.recycler.WellatoEvents
import f.o.f.homeguide.HomeGuideTracker
import app.util2.view.dpToPx
import app.video.stats.StatReporter
import app.video.stats.PlaySource
import com.yy.evnelor.home.homepage.ui.ReportShowVH
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.YouTubeParams

class StudyVideoViewHolder(itemView: View) : BaseChapterVideoViewHolder<StudyVideoItem>(itemView), ReportShowVH {
	var currentItem: StudyVideoItem? = null

	override fun reportShow() {
		// Skipped while no item is bound. adapterPosition + 1 makes the first card report 1.
		currentItem?.run { HomeGuideTracker.reportEvent0011(index, columnId, adapterPosition + 1, videoItemInfo.videoId) }
	}

	override fun bind(render: StudyVideoItem) {
		super.bind(render)
		currentItem = render

		// The cover corners are rounded by 8dp, converted to pixels.
		ImageManager.showRoundedCorners(rootView.context, coverImage, render.videoItemInfo.coverUrl, 8.dpToPx())
		rootView.setOnClickListener {
			// The WellatoEvents values are set before the click report and navigation below, so those
			// run after this card's values are stored.
			WellatoEvents.setYoutubeFrom(PlaySource.Home())
			WellatoEvents.setVideoStudyType(render.tag)

			// The position is read when the click happens, so a card that has moved reports its
			// current place.
			WellatoEvents.setRecommendPosition(adapterPosition + 1)
			StatReporter.reportVideoClick(WellatoEvents.youtubeFrom, WellatoEvents.grade,
					render.videoItemInfo.chapter, render.videoItemInfo.section,
					render.videoItemInfo.videoId, adapterPosition + 1)

			EvneLorManager.navService.startYouTubeDetail(YouTubeParams(render.videoItemInfo.videoId,
					1, render.columnId))
		}
	}
}
