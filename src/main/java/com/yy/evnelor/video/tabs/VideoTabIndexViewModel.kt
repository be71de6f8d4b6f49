/*
 * Holds the selected tab index as LiveData, starting at 0, and ignores writes that repeat the
 * current value, so observers are not notified again for the same tab.
 */
package com.yy.evnelor.video.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VideoTabIndexViewModel : ViewModel() {
    companion object {
    }

    private val mutableIndexData = MutableLiveData<Int>()

    init {
        mutableIndexData.value = 0
    }

    val indexData: LiveData<Int>
        get() {
            return mutableIndexData
        }

    fun setIndexData(index: Int) {
        val current = mutableIndexData.value
        if (current == null || current != index) {
            mutableIndexData.value = index
        }
    }
}
