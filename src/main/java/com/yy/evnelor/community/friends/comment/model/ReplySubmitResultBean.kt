/*
 * Wraps the single Long replyId that a reply submission result carries.
 */
package com.yy.evnelor.community.friends.comment.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class ReplySubmitResultBean(var replyId: Long)
