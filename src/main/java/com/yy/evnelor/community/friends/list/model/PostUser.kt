/*
 * Describes a post's author by avatar URL, id, nickname and integer type.
 */
package com.yy.evnelor.community.friends.list.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PostUser(
	var avatarUrl: String,
	var id: Long,
	var nickName: String,
	var type: Int
)
