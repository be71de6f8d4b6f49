/*
 * Result data holding a numeric code, a message and a ProfileEntity that may be null.
 */
package com.yy.evnelor.invite.code

import com.yy.evnelor.my.model.ProfileEntity
import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class InputInviteCodeResultData(
    val code: Int,
    val msg: String,
    val profileEntity: ProfileEntity?
)
