/*
 * Holds one expanded flag for the class picker, starting false and exposed read-only as LiveData.
 */
package com.yy.evnelor.choiceclass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SelectClassStatusViewModel : ViewModel() {
    private val expandedState = MutableLiveData<Boolean>()

    init {
        expandedState.value = false
    }

    fun getExpanded(): LiveData<Boolean> {
        return expandedState
    }

    fun toggleExpanded() {
        // A missing value counts as false, and setValue has to run on the main thread.
        expandedState.value = !(expandedState.value ?: false)
    }

    fun setExpanded(expanded: Boolean) {
        expandedState.value = expanded
    }
}
