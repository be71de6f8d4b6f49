/*
 * Binds one tab title row in a horizontal tab strip. The row shows the tab name and draws it
 * opaque white when selected, or the same white with a lower alpha otherwise. A click reports the
 * switch and pushes the tab's index into the fragment-scoped VideoTabIndexViewModel, which is what
 * actually changes the tab.
 */
package com.yy.evnelor.video.tabs.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.wellato.recycler.WellatoEvents
import app.toast.footer.FooterHolder
import video.tabs.render.TabRenderItem
import video.tabs.stats.TabReporter
import com.yy.evnelor.R
import com.yy.evnelor.video.tabs.VideoTabIndexViewModel

class TabViewHolder(parent: ViewGroup) :
    FooterHolder<TabRenderItem>(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_video_tab_title_tabs,
            parent,
            false
        )
    ) {

    override fun bind(item: TabRenderItem) {
        val titleName = rootView.findViewById<TextView>(R.id.mVideoTabTitleItemName)
        titleName.text = item.name
        titleName.setTextColor(if (item.selected) 0xffffffff.toInt() else 0x99FFFFFF.toInt())
        titleName.setOnClickListener {
            TabReporter.reportTabSwitch(
                WellatoEvents.videoTabsIndex,
                WellatoEvents.grade,
                item.index
            )
            // Resolves the view model scoped to the holder's fragment; if fragment is null the
            // click only reports and no tab change happens.
            val viewModel: VideoTabIndexViewModel? =
                (fragment?.viewModels<VideoTabIndexViewModel>()?.value)
            viewModel?.apply {
                setIndexData(item.index)
            }
        }
    }
}
