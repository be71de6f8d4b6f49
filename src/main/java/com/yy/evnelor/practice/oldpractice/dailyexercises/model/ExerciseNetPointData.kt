/*
 * Wraps a list of point items with an error code and message.
 */
package com.yy.evnelor.practice.oldpractice.dailyexercises.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class ExerciseNetPointData(
        var errorCode: Int,
        var errorMsg: String,
        var pointDatas: List<ExercisePointData>
)
