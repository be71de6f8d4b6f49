/*
 * Wraps a log id, integer code and list of T results.
 */
package com.yy.evnelor.config.entity

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class QuesConfigEntity<T>(var logId: String, var code: Int, var result: List<T>)
