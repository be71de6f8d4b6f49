/*
 * Bundles a status code and message with a post and its page of replies.
 */
package com.yy.evnelor.community.friends.detail.model

import com.yy.evnelor.community.friends.list.model.Post
import tv.athena.annotation.ProguardKeepClass

/**
 * Both the post and the reply page are nullable, so readers must handle either being absent.
 */
@ProguardKeepClass
data class PostDetailAndDiscussBean(
        var code: Int,
        var message: String,
        var postDetail: Post?,
        var postDetailDiscuss: PostDetailDiscussBean?
)
