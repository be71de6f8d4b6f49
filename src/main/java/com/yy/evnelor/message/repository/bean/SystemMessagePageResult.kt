/*
 * One page of system messages with a cursor and an Int hasNext; success defaults to false.
 */
package com.yy.evnelor.message.repository.bean

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class SystemMessagePageResult constructor(
    val cursor: String,
    val hasNext: Int,
    val messageList: List<SystemMessageItem>?,
    var success: Boolean = false,
    var errorMsg: String? = null,
    var firstPage: Boolean = false
)
