package com.yy.evnelor.practice.section.model

import tv.athena.annotation.ProguardKeepClass

/**
 * 实时模拟题模式的的答题进度
 *
 * @param curPos 答到第几道题
 * @param totalNum 一共多少道题
 * @param canUse 是否可以使用
 * @param chapterId 章节ID
 * @param subjectId 科目ID
 */
@ProguardKeepClass
data class RealQuesProgress(
    val practiceId: String,
    val curPos: Int,
    val totalNum: Int,
    var chapterId: String? = "",
    var subjectId: Int = 0,
    var canUse: Boolean = false
)
