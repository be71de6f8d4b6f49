package com.yy.evnelor.mistakes.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Number of questions picked in select mode. Rows move it by one per tap; select all sets it to
 * the server total and cancel all or leaving select mode clears it. It never goes below zero.
 * Like every setValue, the changes must run on the main thread.
 */
class MistakeListSelectCountViewModel : ViewModel() {

    private val selectedCount = MutableLiveData(0)

    fun getSelectedCountLiveData(): LiveData<Int> = selectedCount

    fun increaseCount() {
        selectedCount.value = (selectedCount.value ?: 0) + 1
    }

    fun decreaseCount() {
        selectedCount.value = ((selectedCount.value ?: 0) - 1).coerceAtLeast(0)
    }

    fun setSelectedCount(count: Int) {
        selectedCount.value = count.coerceAtLeast(0)
    }

    fun reset() {
        selectedCount.value = 0
    }
}
