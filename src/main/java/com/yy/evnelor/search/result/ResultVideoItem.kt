/*
 * Renders a QAItem's first comment video in a full-width VideoWrapperView. Binding reports a view
 * event with code 0033, then hands the video to the view with a click callback that reports code
 * 0030 before calling bindData.
 */
package com.yy.evnelor.search.result

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.search.result.items.ResultEventReporter
import app.toast.footer.FooterHolder
import app.core.stats.event.report.EventReporter
import com.solbevio.player.video.VideoWrapperView
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.search.result.model.ResultFragmentViewModel
import com.yy.evnelor.ui.adapter.CommonRenderItem

class ResultVideoItem(val mQAItem: QAItem) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val videoWrapperView = VideoWrapperView(parent.context)
        videoWrapperView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        return ResultVideoViewHolder(videoWrapperView)
    }

    class ResultVideoViewHolder(view: View) : FooterHolder<ResultVideoItem>(view) {
        override fun bind(item: ResultVideoItem) {
            // The view model comes from the holder's fragment, which must be non-null here or the
            // !! throws.
            val viewModel = ViewModelProviders.of(fragment!!).get(ResultFragmentViewModel::class.java)
            val event = ResultEventReporter.buildViewEvent(
                "10008",
                "0033",
                item.mQAItem,
                viewModel
            ).put("key13", item.mQAItem.commentVideos[0].videoId)
            EventReporter.report(event)

            (rootView as? VideoWrapperView)?.apply {
                // The video, the click reporting and bindData are set up only when a comment video
                // exists.
                if (item.mQAItem.commentVideos.isNotEmpty()) {
                    videoInfo = item.mQAItem.commentVideos[0]
                    clickFunc = {
                        val event = ResultEventReporter.buildViewEvent(
                            "10008",
                            "0030",
                            item.mQAItem,
                            viewModel
                        ).put(
                            "key13",
                            item.mQAItem.commentVideos[0].videoId
                        )
                        EventReporter.report(event)
                    }
                    bindData()
                }
            }
        }

    }
}
