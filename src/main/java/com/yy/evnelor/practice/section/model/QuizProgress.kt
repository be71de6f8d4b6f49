package com.yy.evnelor.practice.section.model

import tv.athena.annotation.ProguardKeepClass

/**
 * 答题模式的的答题进度
 *
 * @param accuracyRate 正确率
 * @param totalTime 总答题时间
 * @param status 答题进度完成状态
 * @param chapterId 章节ID
 * @param subjectId 科目ID
 */
@ProguardKeepClass
data class QuizProgress(
    val practiceId: String,
    val accuracyRate: Int,
    val totalTime: Int,
    val status: Int,
    var chapterId: String? = "",
    var subjectId: Int = 0
)
