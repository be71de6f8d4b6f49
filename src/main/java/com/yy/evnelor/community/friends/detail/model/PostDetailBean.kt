/*
 * Describes one post: author, text, image URL with width and height, creation time and like state.
 */
package com.yy.evnelor.community.friends.detail.model

import tv.athena.annotation.ProguardKeepClass

/**
 * Unlike the wrapper's fields, every property here is non-null and mutable.
 */
@ProguardKeepClass
data class PostDetailBean(
        var avatarUrl: String,
        var createTime: Long,
        var nickName: String,
        var postDesc: String,
        var postId: Long,
        var postImgHeight: Int,
        var postImgWidth: Int,
        var postUId: Long,
        var postUrl: String,
        var like: Int,
        var liked: Boolean
)
