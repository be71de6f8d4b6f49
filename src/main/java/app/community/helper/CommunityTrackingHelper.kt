/*
 * Reports community analytics events through EventReporter, each built with event id "10024" and a
 * label that marks the action. Callers pass identifiers as strings, which go under key1, key2 and
 * key3 in order. The recommendation events put RecommendQuestionFragment.source under key1, read
 * at the moment of reporting.
 */
package app.community.helper

import com.yy.evnelor.community.doubt.RecommendQuestionFragment

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object CommunityTrackingHelper {
    /**
     * Sent when the answer tip dialog is shown, and questionId is passed to put unchanged even
     * when it is null.
     */
    fun trackDoubtView(questionId: String?) {
        EventReporter.report(
                EventBuilder.create()
                        .eventId("10024")
                        .label("0055")
                        .put("key1", questionId))
    }

    fun trackUserProfileView(uid: String) {
        EventReporter.report(EventBuilder.create()
                .eventId("10024")
                .label("0043")
                .put("key1", uid))
    }

    fun trackUserFollow(uid: String) {
        EventReporter.report(EventBuilder.create()
                .eventId("10024")
                .label("0044")
                .put("key1", uid))
    }

    /**
     * The display and the click of a recommended question use the same keys, and only the label
     * differs: "0058" for show and "0057" for click.
     */
    fun trackRecommendShow(recommendId: String, position: String) {
        EventReporter.report(
                EventBuilder.create()
                        .eventId("10024")
                        .label("0058")
                        .put("key1", RecommendQuestionFragment.source)
                        .put("key2", recommendId)
                        .put("key3", position)
        )
    }

    fun trackRecommendClick(recommendId: String, position: String) {
        EventReporter.report(
                EventBuilder.create()
                        .eventId("10024")
                        .label("0057")
                        .put("key1", RecommendQuestionFragment.source)
                        .put("key2", recommendId)
                        .put("key3", position)
        )
    }

    // clickPosition: "1" send, "2" edit
    fun trackDoubtClick(questionId: String?, clickPosition: String) {
        EventReporter.report(
                EventBuilder.create()
                        .eventId("10024")
                        .label("0056")
                        .put("key1", questionId)
                        .put("key2", clickPosition)
        )
    }

    /**
     * badgeNum is reported as a string under key2, with the user id under key1.
     */
    fun trackBadgeShow(uid: String, badgeNum: String) {
        EventReporter.report(
                EventBuilder.create()
                        .eventId("10024")
                        .label("0046")
                        .put("key1", uid)
                        .put("key2", badgeNum)
        )
    }

    /**
     * action is a string chosen by the caller, placed under key2 with the user id under key1.
     */
    fun trackUserAction(uid: String, action: String) {
        EventReporter.report(EventBuilder.create()
                .eventId("10024")
                .label("0045")
                .put("key1", uid)
                .put("key2", action))
    }
}
