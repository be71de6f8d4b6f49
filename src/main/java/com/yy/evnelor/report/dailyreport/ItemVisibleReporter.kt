/*
 * Sends a video-quit report to VideoTracker for each visible video holder that the recycler helper
 * passes in.
 */
package com.yy.evnelor.report.dailyreport

import androidx.recyclerview.widget.RecyclerView
import app.practice.render.VideoViewHolder
import f.o.f.review.scroll.VideoTracker
import com.yy.evnelor.wellato.WellatoRecyclerViewHelper

class ItemVisibleReporter : WellatoRecyclerViewHelper.OnItemVisible {
    override fun onItemVisible(holder: RecyclerView.ViewHolder?) {
        // Null holders and other holder types fail this type check and are ignored.
        if (holder is VideoViewHolder) {
            VideoTracker.reportVideoQuit(holder.videoId)
        }
    }
}
