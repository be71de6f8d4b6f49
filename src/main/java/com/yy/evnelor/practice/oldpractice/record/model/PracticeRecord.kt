/*
 * Holds one practice session's start, duration, correct and total counts, type, incorrect count
 * and ended flag.
 */
package com.yy.evnelor.practice.oldpractice.record.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PracticeRecord(
    var practiceId: String,
    var startTime: Long,
    var totalTime: Int,
    var rights: Int,
    var total: Int,
    var type: String,
    var incorrectNum: Int,
    var isEnd: Boolean
)
