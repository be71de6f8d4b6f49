/*
 * Binds a review-list video row. On tap it records the play source, hides the row's section label,
 * reports the click with grade, chapter, section, video id and search keyword, then opens the
 * YouTube detail screen for that video id. The grade comes from an activity-scoped profile view
 * model reached through the hosting fragment.
 */
package com.yy.evnelor.review.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import app.wellato.recycler.WellatoEvents
import review.item.VideoRenderItem
import app.video.stats.PlaySource
import app.video.stats.StatReporter
import app.youtube.item.BaseVideoHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.YouTubeParams
import com.yy.evnelor.my.model.ProfileInfoViewModel

class ReviewVideoViewHolder(parent: ViewGroup): BaseVideoHolder<VideoRenderItem>(LayoutInflater.from(parent.context).inflate(
    R.layout.item_review_youtube_video, parent, false)) {

  override fun bind(item: VideoRenderItem) {
    super.bind(item)
    view.setOnClickListener {
      // Set before reporting, because reportVideoClick reads WellatoEvents.youtubeFrom.
      WellatoEvents.setYoutubeFrom(PlaySource.PracticeAnswer())
      val section: TextView = view.findViewById(R.id.mTvPlayerItemSection)
      section.visibility = View.GONE
      // The grade falls back to an empty string when the holder has no fragment activity or the
      // profile has no grade.
      StatReporter.reportVideoClick(
        WellatoEvents.youtubeFrom,
        profileViewModel?.getGrade()?.toString() ?: "",
        item.info.chapter,
        item.info.section,
        item.info.videoId,
        searchKeyWord = WellatoEvents.searchKeyword
      )
      EvneLorManager.navService
        .startYouTubeDetail(YouTubeParams(item.info.videoId))
    }
  }

  /**
   * Resolved on every read; the activity's ViewModelStore returns the existing instance, so every
   * row in one activity shares the same profile model.
   */
  private val profileViewModel: ProfileInfoViewModel?
    get() {
      val activity = fragment?.activity ?: return null
      return ViewModelLazy(
        ProfileInfoViewModel::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory }).value
    }
}
