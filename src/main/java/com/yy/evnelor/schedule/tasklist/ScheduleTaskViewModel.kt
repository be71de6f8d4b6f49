/*
 * Holds the task-list screen state. A stored grade gates requests, and each fetch result becomes
 * an ordered render list published through LiveData. setGrade stores the grade and calls
 * requestTasks, which asks ScheduleTaskFetcher for the given time. On success it publishes the
 * rate and builds a header item, an optional title and one item per task. On failure it flags the
 * render info as an error.
 */
package com.yy.evnelor.schedule.tasklist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import schedule.progress.tasklist.ScheduleTaskRenderInfo
import schedule.progress.tasklist.request.ScheduleTaskFetcher
import app.schedule.tasklist.adapter.CompleteTaskRenderItem
import app.schedule.tasklist.adapter.ProgressRenderItem
import app.schedule.tasklist.adapter.TaskRenderItem
import app.schedule.tasklist.adapter.TitleRenderItem
import app.util2.DateUtils2

/**
 * Tasks are only requested after setGrade has stored a grade; until then requestTasks does
 * nothing.
 */
class ScheduleTaskViewModel : ViewModel() {

    /**
     * Null until setGrade runs; it is only checked for presence and is not passed to the fetcher.
     */
    private var grade: Int? = null

    private val renderInfo = MutableLiveData<ScheduleTaskRenderInfo>()
    /**
     * Only ever assigned true here, when a personalized task appears for the current day.
     */
    private val personalizeFlag = MutableLiveData<Boolean>()

    /**
     * Completion percentage from the last successful fetch.
     */
    private val rate = MutableLiveData<Int>()

    val rateLiveData: LiveData<Int>
        get() {
            return rate
        }
    val personalizeFlagLiveData: LiveData<Boolean>
        get() {
            return personalizeFlag
        }

    val renderInfoLiveData: LiveData<ScheduleTaskRenderInfo>
        get() = renderInfo

    /**
     * A repeat of the same non-null grade skips the request. A null or 0 grade is stored as 10, so
     * passing it again always triggers a new request.
     */
    fun setGrade(time: Long, newGrade: Int?) {
        if (grade == newGrade && newGrade != null) {
            return
        }
        grade = newGrade
        if (grade == 0 || grade == null) {
            grade = 10
        } //Default to 10
        requestTasks(time)
    }

    fun requestTasks(time: Long) {
        // The whole request is skipped while grade is null.
        grade?.toInt()?.run {
            ScheduleTaskFetcher().fetchScheduleTasks(time, {
                // Reuses the previously published object, resetting its error flags and clearing
                // its list before refilling it.
                val renderInfo = renderInfo.value ?: ScheduleTaskRenderInfo()
                renderInfo.isError = false
                renderInfo.isServerError = false
                renderInfo.renderList.clear()


                rate.value = it.rate
                // For example, a rate of 100 or 120 yields the completed header and 99 yields the
                // progress header; either is always the first item.
                if (it.rate >= 100) {
                    renderInfo.renderList.add(CompleteTaskRenderItem(it))
                } else {
                    renderInfo.renderList.add(ProgressRenderItem(it))
                }

                // The title is added only when at least one task item follows it.
                if (!it.events.isNullOrEmpty()) {
                    renderInfo.renderList.add(TitleRenderItem("Recommend Task"))
                }

                it.events?.forEach { scheduleTask ->
                    if (scheduleTask.isPersonalizePractice && DateUtils2.isSameDay(time, System.currentTimeMillis())) {
                        personalizeFlag.value = true
                    }
                    renderInfo.renderList.add(
                        TaskRenderItem(
                            scheduleTask,
                            time
                        )
                    )
                }


                // Setting the same instance again still notifies observers, because LiveData
                // dispatches on every setValue call.
                this@ScheduleTaskViewModel.renderInfo.value = renderInfo
            }, {
                // The callback's Boolean marks a server error; an existing object keeps its
                // previous render list and only its flags change.
                val renderInfo = renderInfo.value ?: ScheduleTaskRenderInfo(true, it)
                renderInfo.isError = true
                renderInfo.isServerError = it
                this@ScheduleTaskViewModel.renderInfo.value = renderInfo
            })
        }
    }
}
