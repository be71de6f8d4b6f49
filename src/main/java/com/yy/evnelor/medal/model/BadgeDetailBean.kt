/*
 * Medal detail fields; each has a default, so no-argument construction works.
 */
package com.yy.evnelor.medal.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class BadgeDetailBean(
    var description: String = "",
    var medalName: String = "",
    var seriesName: String = "",
    var time: Long = 0L
)
