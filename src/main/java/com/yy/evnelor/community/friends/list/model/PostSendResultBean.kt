/*
 * Wraps the single post id returned as a send result.
 */
package com.yy.evnelor.community.friends.list.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PostSendResultBean(
	var postId: Long
)
