/*
 * Sends answer-tab analytics through EventReporter, one event per call. All three report methods
 * use the same event id and differ only by label, for a click, an exposure and a per-answer event.
 * Each puts the source in key1, the tab in key2 and a count or answer id in key3, while the
 * TabSource subclasses carry fixed source strings.
 */
package app.myanswer

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object AnswerTabTracker {

    /**
     * Each subclass only fixes its source string and adds no state.
     */
    sealed class TabSource(val source: String) {

        class ProfileSource : TabSource("profile")

        class MeSource : TabSource("me")

        class TaskSource : TabSource("task")

        class AnswersSource : TabSource("answers")
    }


    fun reportTabClick(from: String, tab: String, count: Int?) {
        EventReporter.report(EventBuilder.create().eventId("10011").label("0020")
                .put("key1", from)
                .put("key2", tab)
                .put("key3", count.toString())
        )

    }

    fun reportTabExposure(from: String, tab: String, count: Int?) {
        EventReporter.report(EventBuilder.create().eventId("10011").label("0019")
                .put("key1", from)
                .put("key2", tab)
                .put("key3", count.toString())
        )

    }

    /**
     * answerId goes in key3; a null value is sent as "null".
     */
    fun reportTabEvent(from: String, currentTab: String,answerId:String?) {

        EventReporter.report(EventBuilder.create().eventId("10011").label("0021")
                .put("key1", from)
                .put("key2", currentTab)
                .put("key3",answerId.toString())
        )

    }


}
