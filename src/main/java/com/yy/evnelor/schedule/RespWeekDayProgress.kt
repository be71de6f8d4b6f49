/*
 * Holds a standard study-hour target and a list of durations.
 */
package com.yy.evnelor.schedule

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class RespWeekDayProgress(
    val standardStudyHour: Int,
    val duration: List<Long>
)
