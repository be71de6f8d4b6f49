/*
 * Holds the selected tab index, where 0 is all answers and 1 is best, starts it at 0 and exposes
 * it as read-only LiveData.
 */
package com.yy.evnelor.community.answer.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MyAnswerTabIndexViewModel : ViewModel() {

    companion object

    private val tabIndex = MutableLiveData<Int>().apply {
        // 默认第一个是 My Answer
        value = 0
    }

    fun getTabIndex(): LiveData<Int> {
        return tabIndex
    }

    fun selectAnswers() {
        setTabIndex(0)
    }

    fun selectBest() {
        setTabIndex(1)
    }

    fun setTabIndex(index: Int) {
        val lastIndex = tabIndex.value
        // Equal values are dropped so observers fire only on a real change; no range check is done
        // here.
        if (lastIndex == null || lastIndex != index) {
            tabIndex.value = index
        }
    }

}
