/*
 * One parsed page of history entries, with its page number and an integer hasNext.
 */
package com.yy.evnelor.history.entity

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class HistoryEntity(
    var hasNext: Int,
    var page: Int,
    var data: List<HistoryEntityData>
)
