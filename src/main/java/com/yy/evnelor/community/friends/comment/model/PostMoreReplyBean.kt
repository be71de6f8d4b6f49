/*
 * One page of extra replies, with a cursor and a next-page flag.
 */
package com.yy.evnelor.community.friends.comment.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PostMoreReplyBean(var cursor: String, var hasNext: Boolean, var list: List<MoreReply>)
