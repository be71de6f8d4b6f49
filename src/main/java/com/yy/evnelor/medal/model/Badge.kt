/*
 * Holds one badge's id, name, image URL and worn flag.
 */
package com.yy.evnelor.medal.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class Badge(
    var id: Long,
    var medalName: String,
    var medalUrl: String,
    var weared: Boolean
)
