/*
 * Report summary with score, rank, totals and per-question entries, filled from JSON by Gson.
 */
package com.yy.evnelor.report.mock.vm

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class MockReportResult(
    val totalTime: Long,
    val rights: Int,
    val total: Int,
    val score: Int,
    val rank: Int,
    val datas: List<MockReportBriefInfo>,
    val mockTestId: Long
)
