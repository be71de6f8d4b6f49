/*
 * Binds one study tab title: it shows the item's name, uses opaque or dimmed white for the
 * selected state, and on tap sends a stats event and stores the tapped position in the
 * StudyPageTabIndexViewModel scoped to the hosting activity.
 */
package com.yy.evnelor.home.study.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.home.study.StudyPageTabIndexViewModel
import home.study.stats.StudyStatsReporter
import home.study.tab.StudyTabItem

class TabViewHolder(
    parent: ViewGroup
) : FooterHolder<StudyTabItem>(
    LayoutInflater
        .from(parent.context)
        .inflate(
            R.layout.item_home_study_tab_title_tabs,
            parent,
            false
        )
) {
    override fun bind(item: StudyTabItem) {
        rootView.findViewById<TextView>(R.id.mStudyTabTitleItemName).apply {
            text = item.name
            // Selected tab: opaque white, others: semi-transparent white
            setTextColor(
                if (item.selected) 0xFFFFFFFFu.toInt() else 0x99FFFFFFu.toInt()
            )
            setOnClickListener {
                // Only positions 0 and 1 send a stats event; any other position goes straight to
                // the index update.
                if (item.position == 0) {
                    StudyStatsReporter.reportStudyListShow()
                } else if (item.position == 1) {
                    StudyStatsReporter.reportStudyEntry()
                }
                // Resolving against the activity's view model store gives the instance that the
                // activity and its fragments share. When no fragment or activity is attached, the
                // tap only reports stats.
                fragment?.activity?.let { contextActivity ->
                    ViewModelLazy(
                        StudyPageTabIndexViewModel::class,
                        { contextActivity.viewModelStore },
                        { contextActivity.defaultViewModelProviderFactory }
                    ).value?.setTabIndex(item.position)
                }

            }
        }
    }
}
