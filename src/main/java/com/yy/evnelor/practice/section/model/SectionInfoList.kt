package com.yy.evnelor.practice.section.model

import tv.athena.annotation.ProguardKeepClass

/**
 * 关卡进度列表
 *
 * @param sectionProgressList 关卡进度列表
 *
 */
@ProguardKeepClass
data class SectionInfoList(
    val sectionNum: Int,
    val sectionCompletedNum: Int,
    val sectionProgressList: List<SectionInfo>
)
