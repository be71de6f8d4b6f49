/*
 * Holds the daily practice record that DailyRepository requests as its response type.
 */
package com.yy.evnelor.practice.oldpractice.dailyexercises.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class DailyData(
    var userNum:  String,
    var day:String,
    val startHour: Int,
    val subSection: ExerciseIdAndNameData
)
