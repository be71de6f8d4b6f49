/*
 * Author of an answer; only avatarUrl is val, and the other fields stay mutable.
 */
package com.yy.evnelor.community.doubt.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class AnswerUser(
    var id: Long,
    val avatarUrl: String,
    var nickName: String,
    var type: Int
)
