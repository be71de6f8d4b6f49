/*
 * Pairs an id with a name for sections and subsections.
 */
package com.yy.evnelor.practice.oldpractice.dailyexercises.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class ExerciseIdAndNameData(
    val id: String,
    val name: String
)
