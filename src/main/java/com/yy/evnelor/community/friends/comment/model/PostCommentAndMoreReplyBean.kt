/*
 * Pairs a code and message with a comment and a reply list, either of which may be null.
 */
package com.yy.evnelor.community.friends.comment.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PostCommentAndMoreReplyBean(
        var code : Int,
        var message : String,
        var mCommentBean : PostCommentBean? ,
        var mMoreReplyListBean : PostMoreReplyBean?
)
