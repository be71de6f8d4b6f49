/*
 * Data holder for the user who asked a question; only type is mutable.
 */
package com.yy.evnelor.community.doubt.list.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class QuesUserInfo(
    val id: Long,
    val avatarUrl: String,
    val nickName: String,
    var type: Int
)
