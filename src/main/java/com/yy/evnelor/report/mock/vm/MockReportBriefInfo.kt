/*
 * One question's entry in a mock test report, deserialized by Gson.
 */
package com.yy.evnelor.report.mock.vm

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class MockReportBriefInfo(
    val quesId: String,
    val quesNo: Int,
    val subject: String,
    val userChoice: String,
    val isRight: Int
)
