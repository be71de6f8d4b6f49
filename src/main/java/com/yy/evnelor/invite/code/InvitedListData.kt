/*
 * Carries a list of invited users' profiles with its hasNext, cursor and totalNum values.
 */
package com.yy.evnelor.invite.code

import com.yy.evnelor.my.model.ProfileEntity

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class InvitedListData(
	val hasNext: Int,

	val cursor: String,

	val totalNum: Int,

	val userInfoList: List<ProfileEntity>
)
