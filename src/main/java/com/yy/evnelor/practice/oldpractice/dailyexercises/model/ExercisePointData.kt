/*
 * One point entry; every field has a default, so it can be created empty.
 */
package com.yy.evnelor.practice.oldpractice.dailyexercises.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class ExercisePointData(
        var exerciseIdAndNameData: ExerciseIdAndNameData? = null,
        var isFirst : Boolean = false,
        var isSelect : Boolean = false
)
