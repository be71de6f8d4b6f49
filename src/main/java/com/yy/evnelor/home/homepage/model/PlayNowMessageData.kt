/*
 * Holds a start and end time, a bonus text and a status code for a play-now message.
 */
package com.yy.evnelor.home.homepage.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PlayNowMessageData(
    val startTime: Long,
    val endTime: Long,
    val bonus: String,
    val status: Int
)
