package post.realtime

import tv.athena.core.sly.SlyMessage

/**
 * A message keyed by a post id; equality and hashCode use only postId, so two instances with the
 * same id are equal.
 */
class PostRealTimeData(var postId: Long) : SlyMessage {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is PostRealTimeData) {
            false
        } else {
            postId == other.postId
        }
    }

    override fun hashCode(): Int {
        return postId.hashCode()
    }

    override fun toString(): String {
        return "PostRealTimeData(postId=$postId)"
    }
}
