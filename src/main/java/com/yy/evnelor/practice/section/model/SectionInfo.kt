package com.yy.evnelor.practice.section.model

import tv.athena.annotation.ProguardKeepClass

/**
 * 关卡进度信息
 *
 * @param sectionId 关卡ID
 * @param sectionName 关卡名字
 * @param curLevel 当前正在做第几题
 * @param totalLevel 总共有多少题
 * @param costTime 用时
 * @param curLevelProgress 当正在做的关卡进度
 * @param accuracyRate 正确率
 * @param status 答题进度完成状态
 *
 */
@ProguardKeepClass
data class SectionInfo(
    val sectionId: String,
    val sectionName: String,
    val practiceId: String,
    val curLevel: Int,
    val totalLevel: Int,
    val curLevelProgress: Int,
    val costTime: Int,
    val accuracyRate: Int,
    val status: Int,
    var index: Int = 1,
    var subjectId: Int? = 0,
    var chapterId: String? = ""
)
