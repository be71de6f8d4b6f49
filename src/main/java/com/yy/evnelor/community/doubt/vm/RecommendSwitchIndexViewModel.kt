package com.yy.evnelor.community.doubt.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RecommendSwitchIndexViewModel : ViewModel() {

    /**
     * 当前展示的所有推荐问题数量
     */
    var questionCount: Int = 0

    /**
     *  当前推荐问题下标
     */
    val currentIndexLiveData = MutableLiveData<Int>()

    /**
     * 当前是否是第一个问题
     */
    fun isFirstIndex(currentIndex: Int): Boolean {
        return currentIndex == 0
    }

    /**
     * 当前是否是最后一个问题
     */
    fun isLastIndex(currentIndex: Int): Boolean {
        // this.questionCount holds the count of shown questions, so the last index is that count
        // minus one.
        return currentIndex == this.questionCount - 1
    }

}
