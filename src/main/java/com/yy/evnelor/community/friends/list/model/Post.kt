/*
 * Describes one post: its text, image URL and pixel size, author, praise, reply and view counts,
 * and topping, liked and official-account flags.
 */
package com.yy.evnelor.community.friends.list.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class Post(
	var createTime: Long,
	var postDesc: String,
	var postId: Long,
	var postImgHeight: Int,
	var postImgWidth: Int,
	var postUrl: String,
	var postUser: PostUser,
	var praiseCount: Int,
	var replyCount: Int,
	var topping: Boolean,
	var viewCount: Int,
	var liked: Boolean,
	var officeAccount: Boolean
)
