/*
 * Holds one chapter's progress from the server reply; fillChapters later overwrites the mutable
 * index, subjectId and grade fields.
 */
package com.yy.evnelor.practice.chapter.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class ChaptersInfo(
    val chapterId: String,
    val chapterName: String,
    val sectionCompletedNum: Int,
    val sectionTotalNum: Int,
    val lastPracticeId: String,
    var index: Int = 0,
    var subjectId: Int = 10,
    var grade: Int
)
