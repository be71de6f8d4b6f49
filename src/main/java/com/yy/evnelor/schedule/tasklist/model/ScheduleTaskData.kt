/*
 * Holds study totals and the task list, deriving a completion percentage and whole minutes from
 * studyTime.
 */
package com.yy.evnelor.schedule.tasklist.model

import com.google.gson.annotations.SerializedName
import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class ScheduleTaskData(
    @SerializedName("studyHour") val studyTime: Int = 0,
    @SerializedName("standardStudyHour") val maxStudyTime: Int = 30,
    val events: List<ScheduleTask>?
) {
    /**
     * Compares studyTime with maxStudyTime times 60: 900 against the default 30 gives 50. The
     * result truncates and can exceed 100.
     */
    val rate: Int
        get() = (studyTime.toFloat() / (maxStudyTime * 60) * 100).toInt()
    val studyMinute: Int
        get() = studyTime / 60
}
