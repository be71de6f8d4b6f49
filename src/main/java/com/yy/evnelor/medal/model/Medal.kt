/*
 * Pairs a record id with a medal id, name and image URL.
 */
package com.yy.evnelor.medal.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class Medal(
    var id: Long,
    var medalId: Long,
    var medalName: String,
    var medalUrl: String
)
