/*
 * Holds one reply's data: author avatar, nick name and user id, reply text and image URL with
 * their sizes, and the post id it belongs to.
 */
package com.yy.evnelor.community.friends.detail.model

import tv.athena.annotation.ProguardKeepClass

/**
 * Every property is a mutable non-null var, and like and liked track the reply's like state.
 */
@ProguardKeepClass
data class DiscussBean(
        var avatarUrl: String,
        var commentCount: Int,
        var createTime: Long,
        var nickName: String,
        var replyDesc: String,
        var replyImgHeight: Int,
        var replyImgWidth: Int,
        var replyUrl: String,
        var like: Int,
        var replyUId: Long,
        var replyId: Long,
        var liked: Boolean,
        var belongPostId: Long,
        var type: Int
)
