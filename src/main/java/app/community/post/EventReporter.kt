/*
 * Builds one analytics event per call and hands it straight to the stats reporter. Each method
 * sets the same event id and its own label, then copies its arguments into generic key slots,
 * mostly key1 upward in parameter order. No state is kept between calls, no call order is
 * required, and each method reports exactly one event.
 */
package app.community.post

import app.wellato.recycler.WellatoEvents
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter as StatsReporter

/**
 * Reports post detail and comment events under event id "10024".
 */
object EventReporter {
    /**
     * Carries only the label, with no key slots; reportPageLeave and reportBackPressed have the
     * same shape with their own labels.
     */
    fun reportPageView() {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0024")
        )
    }

    fun reportItemTap(key1: String) {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0022").put("key1", key1)
        )
    }

    /**
     * Passes the three values through unchanged into key1 to key3, so callers decide what they
     * mean.
     */
    fun reportPostAction(key1: String, key2: String, key3: String) {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0027").put("key1", key1).put("key2", key2).put("key3", key3)
        )
    }

    /**
     * postId goes to key1 and replyId to key2, the same slots that reportReplyTap uses under its
     * own label.
     */
    fun reportReplyDetail(postId: String, replyId: String) {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0035").put("key1", postId).put("key2", replyId)
        )
    }

    fun reportPostDetail(postId: String, key2: String) {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0032").put("key1", postId).put("key2", key2)
        )
    }

    /**
     * Unlike most methods, key1 holds the fixed value "answers" and the post id moves to key2.
     */
    fun reportAnswerView(postId: String) {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0028").put("key1", "answers").put("key2", postId)
        )
    }

    fun reportSortChange(key1: String) {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0026").put("key1", key1)
        )
    }

    fun reportPageLeave() {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0023")
        )
    }

    fun reportBackPressed() {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0025")
        )
    }

    /**
     * key1 does not come from a parameter: it is WellatoEvents.currentPageName, read when the call
     * is made.
     */
    fun reportPostShare(postId: String) {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0031").put("key1", WellatoEvents.currentPageName)
                .put("key2", postId)
        )
    }

    /**
     * Only key2 and key4 are set; key1 and key3 are left off this event.
     */
    fun reportKeyedAction(postId: String, key4: String) {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0030").put("key2", postId).put("key4", key4)
        )
    }

    fun reportEntranceTap(from: String, postId: String) {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0029").put("key1", from).put("key2", postId)
        )
    }

    fun reportReplyTap(postId: String, replyId: String) {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0034").put("key1", postId).put("key2", replyId)
        )
    }

    /**
     * Same slot layout as reportEntranceTap: the entrance goes in key1 and the post id in key2.
     */
    fun reportEntranceExpose(entrance: String, postId: String) {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0042").put("key1", entrance).put("key2", postId)
        )
    }

    fun reportReplyExpose(postId: String, replyId: String, entrance: String) {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0037").put("key1", postId).put("key2", replyId)
                .put("key3", entrance)
        )
    }

    /**
     * The four parameters map in declaration order to key1 through key4, so the reply id ends up
     * in key4 rather than in key2 as in most reply events.
     */
    fun reportReplyResult(
        postId: String,
        replayWay: String,
        result: String,
        replyId: String
    ) {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0033").put("key1", postId).put("key2", replayWay)
                .put("key3", result).put("key4", replyId)
        )
    }

    fun reportCommentSubmit(postId: String, replyId: String, commentWay: String, target: String) {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0038").put("key1", postId).put("key2", replyId)
                .put("key3", commentWay).put("key4", target)
        )
    }

    fun reportCommentTap(postId: String, replyId: String, commentId: String, position: String) {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0040").put("key1", postId).put("key2", replyId)
                .put("key3", commentId).put("key4", position)
        )
    }

    /**
     * Position goes to key4 while key3 stays unset, which keeps position in the same slot as
     * reportCommentTap.
     */
    fun reportCommentPosition(postId: String, replyId: String, position: String) {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0036").put("key1", postId).put("key2", replyId).put("key4", position)
        )
    }

    /**
     * The widest event: six values fill key1 to key6 in parameter order, with postId and replyId
     * in the first two slots as in the other comment events.
     */
    fun reportCommentResult(
        postId: String,
        replyId: String,
        commentWay: String,
        target: String,
        result: String,
        commentId: String
    ) {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0039").put("key1", postId).put("key2", replyId)
                .put("key3", commentWay).put("key4", target).put("key5", result).put("key6", commentId)
        )
    }

    fun reportCommentExpose(postId: String, replyId: String, commentId: String) {
        StatsReporter.report(
            EventBuilder.create().eventId("10024").label("0041").put("key1", postId).put("key2", replyId).put("key3", commentId)
        )
    }
}
