/*
 * Closed set of like and dislike actions, each carrying the fixed string that reportLikeStatus
 * sends as key9.
 */
package app.video.stats

sealed class ClickStatus(val name: String) {
    class Like : ClickStatus("like")
    class Dislike : ClickStatus("dislike")
    class CancelLike : ClickStatus("cancel_like")
    class CancelDislike : ClickStatus("cancel_dislike")
}
