/*
 * Report totals, each defaulting to zero, plus a nullable list of review items.
 */
package com.yy.evnelor.practice.personalize.report

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class ReportData (
        val totalTime: Int = 0,
        val rights: Int = 0,
        val total: Int = 0,
        val datas: List<RespReviewDataItem>?
)
