/*
 * Wraps a list of Badge entries in one mutable holder.
 */
package com.yy.evnelor.medal.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class BadgeBagBean(
    var list: List<Badge>
)
