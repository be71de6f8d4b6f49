/*
 * Holds one page of posts together with a paging cursor, a hasNext flag and a total.
 */
package com.yy.evnelor.community.friends.list.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class FriendsPostBean(
	var cursor: String,
	var hasNext: Boolean,
	var posts: List<Post>,
	var total: Int
)
