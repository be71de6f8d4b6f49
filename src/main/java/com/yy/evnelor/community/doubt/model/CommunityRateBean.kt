/*
 * Holds an answer's ID, score and average score, all defaulting to zero.
 */
package com.yy.evnelor.community.doubt.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class CommunityRateBean(
    var answerId: Long = 0,
    var score: Int = 0,
    var avgScore: Float = 0f,
)
