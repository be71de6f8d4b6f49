/*
 * Keeps the selected home tab index as LiveData, starting at 0; observers use
 * getCurrentIndexLiveData, and setCurrentIndex logs each call.
 */
package com.yy.evnelor.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tv.athena.klog.api.KLog

class HomeTabIndexViewModel : ViewModel() {

    companion object {
        private const val TAG = "HomeTabIndexViewModel"
    }

    private val currentIndex = MutableLiveData<Int>().apply { value = 0 }

    fun getCurrentIndex(): Int {
        return currentIndex.value ?: 0
    }

    fun getCurrentIndexLiveData(): LiveData<Int> {
        return currentIndex
    }

    fun setCurrentIndex(index: Int) {
        KLog.i(TAG) { "setCurrentIndex: $index" }
        // Only a changed index is written, so setting 2 twice notifies observers once.
        if (currentIndex.value == null || currentIndex.value != index) {
            currentIndex.value = index
        }
    }
}
