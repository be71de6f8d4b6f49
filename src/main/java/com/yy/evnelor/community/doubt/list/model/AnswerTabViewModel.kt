/*
 * Holds the selected answer tab as LiveData so observers react to tab switches, with fixed tab
 * indexes in the companion.
 */
package com.yy.evnelor.community.doubt.list.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AnswerTabViewModel : ViewModel() {

    val selectedTabLive = MutableLiveData<Int>()

    fun setSelectedTab(tabSelected: Int) {
        selectedTabLive.value = tabSelected
    }

    // 重新发送当前值以通知观察者
    fun refresh() {
        // Skipped while no tab was ever set, so refresh never emits a null.
        if (selectedTabLive.value != null) {
            selectedTabLive.value = selectedTabLive.value
        }
    }

    companion object {
        val TAB_ALL = 0
        const val SELF_DOUBT_TAB = 1
        var selectedTab = 1
            private set

        /**
         * Page indexes of the answer list's pager: questions to answer first, then friends.
         */
        fun toBeAnsweredTab(): Int = 0

        fun friendsTab(): Int = 1
    }
}
