/*
 * Runs the timers of a practice screen. It has a one-second count-up or count-down clock published
 * through currentTimeLiveData, a three-second lock on judging, and an overtime watch that flags
 * when a millisecond end time is reached. startTiming and startCountDownTiming share currentTime
 * and timingJob, so starting either one cancels the clock already running. The countdown length
 * lives in the companion and is shared by every instance.
 */
package com.yy.evnelor.practice.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tv.athena.config.manager.AppConfig

class TimerViewModel : ViewModel() {
    private var timingJob: Job? = null
    private var judgeJob: Job? = null

    private var currentTime = 0L
    val currentTimeLiveData = MutableLiveData<Long>()
    /**
     * Whole seconds counted by startAddOverTime, compared against the end time rounded down to
     * seconds.
     */
    private var overTimeSeconds = 0L

    val judgeEnableLiveData = MutableLiveData<Boolean>()
    val overTimeLiveData = MutableLiveData<Boolean>()

    companion object {
        private var totalDuration = 15 * 60L // 题测总时长，单位秒
        val currentTotalDuration: Long
            get() = totalDuration

        init {
            AppConfig.d.a("mock_over_milliseconds", 1598703900000L)
        }
    }

    init {
        // Seeding zero gives observers and elapsedTime a value before any timing starts.
        currentTimeLiveData.value = currentTime
    }

    private var startTime = 0L
    val elapsedTime: Long
        get() {
            // Example: startTiming(10) followed by five ticks gives 15 - 10 = 5.
            val current = currentTimeLiveData.value ?: currentTime
            return current - startTime
        }

    override fun onCleared() {
        super.onCleared()
        // totalDuration is companion state, so it is put back here to keep one screen's duration
        // out of the next view model's default.
        totalDuration = 15 * 60L // 题测总时长，单位秒
        overTimeSeconds = 0L
    }

    fun judgeSolutionEnable() {
        // Cancelling first makes a repeated call restart the three-second lock instead of
        // overlapping it.
        judgeJob?.cancel()
        judgeJob = viewModelScope.launch {
            judgeEnableLiveData.value = false
            delay(3000)
            judgeEnableLiveData.value = true
        }
    }

    fun cancelTiming() {
        timingJob?.let {
            if (it.isActive) {
                timingJob?.cancel()
            }
        }
    }

    fun startTiming(
        time: Long
    ) {
        startTime = time
        currentTime = time
        currentTimeLiveData.value = currentTime
        timingJob?.cancel()
        timingJob = viewModelScope.launch {
            if(!isActive) return@launch
            delay(1000)
            while (true) {
                currentTimeLiveData.postValue(++currentTime)
                if(!isActive) break
                delay(1000)
            }
        }
        timingJob?.start()
    }

    fun startCountDownTiming(
        elapsedTime: Long,
        time: Long = totalDuration
    ) {
        totalDuration = time
        // Example: a total of 900 with 120 already elapsed starts the clock at 780.
        currentTime = totalDuration - elapsedTime
        currentTimeLiveData.value = currentTime
        timingJob?.cancel()
        timingJob = viewModelScope.launch {
            if(currentTime < 0 || !isActive) return@launch
            delay(1000)
            while (true) {
                currentTimeLiveData.postValue(--currentTime)
                // From 0 this posts -1 and then stops, so observers see a negative value when the
                // countdown ends.
                if(currentTime < 0 || !isActive) break
                delay(1000)
            }
        }
        timingJob?.start()
    }

    fun startAddOverTime(
        elapsedTime: Long,
        endTime: Long
    ) {
        // When the end is already reached, null is posted and no watcher is started.
        if (elapsedTime >= endTime) {
            overTimeLiveData.value = null
            return
        } else {
            // Example: 1500 ms rounds up to 2 seconds and an end of 5000 ms floors to 5, so true
            // is posted on the third tick.
            overTimeSeconds = (Math.ceil(elapsedTime.toDouble() / 1000)).toLong()
        }

        viewModelScope.launch {
            delay(1000)
            while (true) {
                overTimeSeconds++
                val endSeconds = (Math.floor(endTime.toDouble() / 1000)).toLong()
                if (overTimeSeconds >= endSeconds) {
                    overTimeLiveData.postValue(true)
                    // This cancels the launched coroutine itself, so the following delay throws
                    // and ends the loop.
                    cancel()
                }
                delay(1000)
            }
        }
    }
}
