/*
 * Inflates the browse-mode render layout for a pager item. After the base binding, it registers a
 * video-shown callback on the practice view, so each reported duration is sent as practice
 * feedback with the item's practice id.
 */
package com.yy.evnelor.practice.browsemode.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.browsemode.render.BrowseModeVpItem
import app.browsemode.render.BrowseModeViewHolder
import app.practice.ui.reportPracticeFeedback
import app.wellato.recycler.WellatoEvents
import com.yy.evnelor.R
import com.yy.evnelor.practice.VideoWellatoHelp

class BrowseModeVpViewHolder(parent: ViewGroup) :
    BrowseModeViewHolder<BrowseModeVpItem>(LayoutInflater.from(parent.context).inflate(R.layout.browse_mode_render_layout, parent, false)) {

    override fun bind(item: BrowseModeVpItem) {
        super.bind(item)
        // When the base holder has no practice view, no callback is registered.
        practiceView?.let {
            it.setVideoShowCallback { duration ->
                reportPracticeFeedback(item.practiceId, VideoWellatoHelp.getPageName(), WellatoEvents.storedBrowseFrom, duration)
            }
        }
    }
}
