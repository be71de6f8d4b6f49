/*
 * Holds one previously practised chapter from the progress response; the repository overwrites its
 * mutable grade with the requested class id before rendering.
 */
package com.yy.evnelor.practice.home.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class HistoryChapterItem(
    val practiceId: String,
    val subjectId: Int,
    val sectionName: String,
    val curLevel: Int,
    val levelUpNum: Int,
    val totalLevel: Int,
    val curLevelProgress: Int,
    var grade: Int,
)
