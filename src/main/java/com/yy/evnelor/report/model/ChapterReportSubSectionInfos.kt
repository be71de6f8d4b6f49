/*
 * Holds one subsection's name, id, and its total and correct answer counts.
 */
package com.yy.evnelor.report.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class ChapterReportSubSectionInfos(
    val totalNum: Int,
    val name: String,
    val id: String,
    val correctNum: Int
)
