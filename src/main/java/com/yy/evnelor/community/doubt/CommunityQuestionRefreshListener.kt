/*
 * Passes the container's refresh callback on to the fragment's refreshData; the container argument
 * is not stored.
 */
package com.yy.evnelor.community.doubt

import android.view.ViewGroup
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer

internal class CommunityQuestionRefreshListener(container: ViewGroup, private val fragment: CommunityQuestionFragment) : ListRefreshContainer.OnRefreshListener {
    override fun onRefresh() {
        fragment.refreshData()
    }
}
