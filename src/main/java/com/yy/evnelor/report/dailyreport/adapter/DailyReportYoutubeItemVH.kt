/*
 * Shows a video entry from the daily report by inflating item_review_youtube_video and letting
 * BaseVideoHolder do the common binding. bind then hides the section label and installs a click
 * handler. The handler tags the play source, sends a click statistic with the user's grade and
 * opens the video detail screen.
 */
package com.yy.evnelor.report.dailyreport.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import app.wellato.recycler.WellatoEvents
import app.evnelor.report.render.YoutubeRenderItem
import app.video.stats.PlaySource
import app.video.stats.StatReporter
import app.youtube.item.BaseVideoHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.YouTubeParams
import com.yy.evnelor.my.model.ProfileInfoViewModel

class DailyReportYoutubeItemVH(
        parent: ViewGroup
) : BaseVideoHolder<YoutubeRenderItem>(LayoutInflater.from(parent.context)
        .inflate(R.layout.item_review_youtube_video, parent, false)) {

    /**
     * Returns null when the holder has no fragment or the fragment has no activity; the grade then
     * falls back to an empty string.
     */
    private fun getProfileViewModel(): ProfileInfoViewModel? {
        return fragment?.activity?.let {
            it.viewModels<ProfileInfoViewModel>().value
        }
    }

    override fun bind(item: YoutubeRenderItem) {
        super.bind(item)
        val tvSection = view.findViewById(R.id.mTvPlayerItemSection) as TextView
        tvSection.visibility = View.GONE
        // Replaced on every bind, so a click always uses the item bound last.
        view.setOnClickListener {
            // The source must be set first because the report below reads it back through
            // youtubeFrom.
            WellatoEvents.setYoutubeFrom(PlaySource.PracticeResult())
            StatReporter.reportVideoClick(
                    WellatoEvents.youtubeFrom,
                    getProfileViewModel()?.getGrade()?.toString() ?: "",
                    item.info.chapter, item.info.section,
                    item.info.videoId,
                    searchKeyWord = WellatoEvents.searchKeyword
            )

            // Navigation happens after the statistic is sent and is keyed only by the videoId.
            EvneLorManager.navService.startYouTubeDetail(YouTubeParams(item.info.videoId))
        }
    }
}
