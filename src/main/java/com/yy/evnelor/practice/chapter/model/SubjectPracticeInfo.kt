/*
 * Carries the chapter count and the per-chapter progress list parsed from the reply.
 */
package com.yy.evnelor.practice.chapter.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class SubjectPracticeInfo(
    var chapterNum: Int = 0,
    val chapterProgressList: List<ChaptersInfo>
)
