/*
 * Gives UI observers a read-only view of the repository's gold count and forwards fetch requests
 * to it.
 */
package com.yy.evnelor.community.gold.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

class TotalGoldViewModel : ViewModel() {

    private val repository = TotalGoldCntRepository()

    val totalGoldCnt: LiveData<Int>
        get() = repository.totalGoldCnt

    fun fetchTotalGoldCnt() {
        repository.fetchTotalGoldCnt()
    }
}
