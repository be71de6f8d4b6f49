package com.yy.evnelor.invite.code

import tv.athena.annotation.ProguardKeepClass

/**
 * 获取我的邀请码结果
 */
@ProguardKeepClass
data class InviteInfoResultData(val code: Int, val msg: String, val inviteCodeData: InviteCodeData?)
