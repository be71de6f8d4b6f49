/*
 * Keeps a stored count beside a Medal list, not computed from it.
 */
package com.yy.evnelor.medal.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class MedalList(
    var count: Int,
    var list: List<Medal>
)
