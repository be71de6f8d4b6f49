/*
 * Binds one pass-mode question page using the browse-mode layout and base binding, adds a label
 * that only internal or debug builds show, and reports next-click events when the video-show
 * callback fires.
 */
package com.yy.evnelor.practice.passmode.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.browsemode.render.BrowseModeViewHolder
import app.evnelor.text.RuntimeContext
import com.yy.evnelor.R
import com.yy.evnelor.practice.VideoWellatoHelp
import practice.passmode.presenter.PracticeReport
import practice.passmode.render.PassModeRenderItem

class PassModeVpViewHolder(parent: ViewGroup) : BrowseModeViewHolder<PassModeRenderItem>(
        LayoutInflater.from(parent.context).inflate(R.layout.browse_mode_render_layout, parent, false)) {
    /**
     * Base binding runs first, so the label and the callback set here are applied after it.
     */
    override fun bind(item: PassModeRenderItem) {
        super.bind(item)
        val questionIdTextView: TextView = itemView.findViewById(R.id.questionIdAndRightAnswer)
        // Internal/debug builds show the question id and its first option
        if (RuntimeContext.isInternalOrDebug()) {
            if (questionIdTextView.visibility != View.VISIBLE) {
                questionIdTextView.visibility = View.VISIBLE
            }
            // A null qaItem or label is printed as the text null by the string template.
            questionIdTextView.text = "${item.qaItem?.questionId}  ${item.qaItem?.answers?.get(0)?.label}"
        } else {
            questionIdTextView.visibility = View.GONE
        }
        practiceView?.setVideoShowCallback {
            PracticeReport.reportNextClick(item.practiceId, VideoWellatoHelp.getPageName(), it)
        }
    }
}
