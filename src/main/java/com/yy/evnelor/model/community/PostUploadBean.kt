/*
 * Serializable reply-upload record for a post: linked post, reply and user ids, text, image url
 * and size.
 */
package com.yy.evnelor.model.community

import com.yy.evnelor.utils.DontProguardClass

import java.io.Serializable

/**
 * Same shape as CommunityUploadBean, with post and reply names in place of question and answer.
 */
@DontProguardClass
data class PostUploadBean(
    var logId: Long = 0L,
    var type: Int = 0,
    var belongPostId:Long = 0L,
    var belongReplyId: Long = 0L,
    var toReplyId: Long = 0L,
    var toUserId: Long = 0L,
    var replyDesc: String? = "",
    var replyUrl: String? = "",
    var replyImageWidth: Int = 0,
    var replyImageHeight: Int = 0
): Serializable
