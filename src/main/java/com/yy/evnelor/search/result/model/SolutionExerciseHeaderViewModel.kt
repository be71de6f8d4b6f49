/*
 * Holds three observable header fields, a badge count and expanded and checked flags, all unset
 * until first assigned.
 */
package com.yy.evnelor.search.result.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * @Description 解析 Exercise 参考题目view model
 */

class SolutionExerciseHeaderViewModel : ViewModel() {
    val badgeCount = MutableLiveData<Int>()
    val isExpanded = MutableLiveData<Boolean>()
    val isChecked = MutableLiveData<Boolean>()

}
