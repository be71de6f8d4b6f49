/*
 * Aggregates a user's total time, question count, correct count and stored correct rate.
 */
package com.yy.evnelor.practice.oldpractice.record.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PracticeSummary(
    var uid: String,
    var totalTime: Int,
    var total: Int,
    var rights: Int,
    var rightsRate: Double
)
