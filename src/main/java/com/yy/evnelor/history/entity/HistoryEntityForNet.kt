/*
 * Generic response envelope: log id, code, message and uid around a result of type T.
 */
package com.yy.evnelor.history.entity

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class HistoryEntityForNet<T>(
    var logId: String,
    var code: Int,
    var msg: String,
    var uid: String,
    var result: T
)
