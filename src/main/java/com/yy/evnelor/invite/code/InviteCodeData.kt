/*
 * Invite code record: the code string, a numeric status, a required inviter profile and an
 * old-user flag.
 */
package com.yy.evnelor.invite.code

import com.yy.evnelor.my.model.ProfileEntity
import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class InviteCodeData(
    val inviteCode: String,
    val inviteStatus: Int,
    val inviter: ProfileEntity,
    val isOldUser: Boolean
)
