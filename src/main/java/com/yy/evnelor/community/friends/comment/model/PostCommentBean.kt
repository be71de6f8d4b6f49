/*
 * Holds one comment on a post, carrying its own replyId and the belongPostId and postUid of that
 * post, plus author, text, image URL and size, time and like state.
 */
package com.yy.evnelor.community.friends.comment.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PostCommentBean (
        var avatarUrl : String,
        var belongPostId: Long,
        var createTime : Long,
        var nickName : String,
        var replyDesc : String,
        var replyId : Long,
        var replyImgHeight : Int,
        var replyImgWidth : Int,
        var replyUId : Long,
        var replyUrl : String,
        var postUid : Long,
        var like : Int,
        var liked : Boolean,
        var type : Int
)
