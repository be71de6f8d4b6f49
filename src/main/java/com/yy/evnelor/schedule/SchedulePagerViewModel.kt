/*
 * Keeps the seven TaskDayItems of the current week, together with LiveData for the day list, the
 * selected pager page and a not-logged-in flag. requestWeekDayState fills progress from a fetch.
 * updateDayState sets the progress of one day from the caller and marks that day as selected, so
 * later fetch results leave it alone. Every day index comes from getWeekdayIndex.
 */
package com.yy.evnelor.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import schedule.progress.TaskDayItem
import schedule.progress.WeekProgressFetcher
import app.util2.DateUtils2
import java.util.Calendar

class SchedulePagerViewModel : ViewModel() {
    /**
     * Built on first access from the time at that moment, so the week stays fixed for the
     * ViewModel's lifetime even if the date changes.
     */
    private val dayList = lazy {
        val now = currentTimeMillis()
        buildWeekDays(now)
    }
    private val dayListLiveData = MutableLiveData<List<TaskDayItem>>()
    /**
     * -1 means updateDayState has not yet set any day, so fetch results can fill every index
     * except today's.
     */
    private var selectedDayIndex = -1

    private val pageIndexLiveData = MutableLiveData(0)

    fun getDayListData(): LiveData<List<TaskDayItem>> {
        return dayListLiveData
    }

    fun getPageIndexData(): LiveData<Int> {
        return pageIndexLiveData
    }

    private val showNotLoginLiveData = MutableLiveData<Boolean>()

    fun getShowNotLoginData(): LiveData<Boolean> {
        return showNotLoginLiveData
    }

    fun requestWeekDayState() {
        val now = currentTimeMillis()
        // Result index i is treated as weekday index i, and getOrNull drops results beyond the
        // list. Today's entry and the selected day are skipped, which leaves their progress to
        // updateDayState.
        WeekProgressFetcher().fetchWeekProgress(now) { result ->
            val todayIndex = getWeekdayIndex(now)
            result.forEachIndexed { index, item ->
                if (index != selectedDayIndex) {
                    if (todayIndex != index) {
                        getDayList().getOrNull(index)?.progress = item.getProgressPercent()
                    }
                }
            }

            dayListLiveData.value = getDayList()
        }
    }

    private fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    fun setPageIndex(index: Int) {
        val old = pageIndexLiveData.value
        // Skips an equal value so observers don't repeat setCurrentItem and render for the same
        // page.
        if (old == null || old != index) {
            pageIndexLiveData.value = index
        }
    }

    fun getPageIndex() = getPageIndexData().value ?: 0

    private fun buildWeekDays(now: Long): List<TaskDayItem> {
        val result = ArrayList<TaskDayItem>()
        val currentIndex = getWeekdayIndex(now)
        for (i in 0..6) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = now
            // Shifts from now to each weekday. With currentIndex 3 the offsets run from -3 to 3,
            // so entry 3 is today.
            calendar.add(Calendar.DAY_OF_WEEK, i - currentIndex)
            result.add(TaskDayItem(calendar.timeInMillis))
        }
        return result
    }

    fun updateDayState(progressPercent: Int, selectedDay: Long?) {
        if (selectedDay == null) {
            return
        }
        // The index comes from the given timestamp, not from the pager page. getOrNull ignores an
        // index outside the list, but the day is still marked as selected.
        val index = getWeekdayIndex(selectedDay)
        getDayList().getOrNull(index)?.run {
            this.progress = progressPercent
        }
        // Remembering the index makes later fetch results skip this day and keep the caller's
        // value.
        selectedDayIndex = index
        dayListLiveData.value = getDayList()
    }

    fun setShowNotLogin(visible: Boolean) {
        showNotLoginLiveData.value = visible
    }

    fun getDayList(): List<TaskDayItem> {
        return dayList.value
    }

    companion object {
        fun getWeekdayIndex(timestamp: Long): Int {
            // Subtracts one from DateUtils2's day-of-week to get a zero-based index into the day
            // list, so a value of 1 maps to entry 0.
            return DateUtils2.getDayOfWeek(timestamp) - 1
        }
    }
}
