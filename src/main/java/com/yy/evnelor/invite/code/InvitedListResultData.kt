/*
 * Wraps an InvitedListData with a code and message; the data may be null.
 */
package com.yy.evnelor.invite.code

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class InvitedListResultData(
    val code: Int,
    val msg: String,
    val invitedListData: InvitedListData?
)
