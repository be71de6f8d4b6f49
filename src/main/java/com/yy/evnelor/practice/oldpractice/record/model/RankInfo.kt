/*
 * Describes one ranking entry: icon, nickname, rank position and correct count.
 */
package com.yy.evnelor.practice.oldpractice.record.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class RankInfo(
    var icon: String,
    var nickname: String,
    var rank: Int,
    var rightCount: Int
)
