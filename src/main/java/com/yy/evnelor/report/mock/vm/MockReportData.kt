/*
 * Report response envelope; locally built error responses carry a null result.
 */
package com.yy.evnelor.report.mock.vm

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class MockReportData(
    val code: Int,
    val msg: String,
    val result: MockReportResult?
)
