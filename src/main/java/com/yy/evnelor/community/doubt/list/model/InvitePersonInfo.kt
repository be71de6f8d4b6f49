/*
 * Data holder for an invited person, with all fields mutable.
 */
package com.yy.evnelor.community.doubt.list.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class InvitePersonInfo(
    var id: Long,
    var nickName: String,
    var avatarUrl: String,
    var type: Int
)
