/*
 * Holds one reply in a comment thread as a mutable data class: ids and names of its author and of
 * the user replied to, text, image URL and size, creation time and like state.
 */
package com.yy.evnelor.community.friends.comment.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class MoreReply (
        var avatarUrl: String,
        var commentDesc: String,
        var commentImgHeight: Int,
        var commentImgWidth: Int,
        var commentUrl: String,
        var createTime: Long,
        var nickName: String,
        var toNickName: String,
        var toUid: Long,
        var uid: Long,
        var id : Long,
        var like : Int,
        var liked : Boolean,
        var type : Int
)
