/*
 * Holds four mutable Long ids and a nickname, with data-class equality over all five.
 */
package app.community.post.comment.model

data class PostCommentReplayBean(
        var belongPostId: Long,
        var belongReplyId: Long,
        var toReplyId: Long,
        var toUserId: Long,
        var toNickname: String
)
