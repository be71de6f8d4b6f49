/*
 * Groups a section's id and name with the subsections listed under it.
 */
package com.yy.evnelor.practice.oldpractice.dailyexercises.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class ExerciseSectionData(
        val section: ExerciseIdAndNameData,
        val subSections: List<ExerciseIdAndNameData>
)
