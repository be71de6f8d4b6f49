package com.yy.evnelor.practice.oldpractice.dailyexercises.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Lets the UI start the daily request and observe the repository's own dailyData LiveData, which
 * is forwarded, not copied.
 */
class DailyViewModel : ViewModel() {
    private val repository = DailyRepository()

    val dailyData: MutableLiveData<DailyData>
        get() = repository.dailyData

    fun startDaily() {
        repository.startDaily()
    }

}
