/*
 * Reports events for items on the search result surface. The four public entry points differ only
 * in their label. Each drops events whose source is "wrong", and all of them pass through
 * sendEvent, which fills the keys from the item, the position and text1. buildViewEvent returns an
 * unsent builder whose keys come from the view model's keyword, tab and subject.
 */
package app.search.result.items

import app.search.result.items.stats.parseVideoForStats
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.search.result.model.ResultFragmentViewModel
import app.core.stats.event.report.EventReporter
import app.core.stats.event.report.EventBuilder as HiidoEvent

/**
 * Event reporting for the search result surface. Each event carries the item's
 * stats attributes under the keys "key1" … "key12".
 */
object ResultEventReporter {

    /** Reports event 10008/0014 unless [eventSource] is "wrong". */
    fun reportEvent14(eventSource: String?, item: QAItem, position: Int, text1: String?) {
        // The comparison is null-tolerant: a null source is not "wrong", so the event is still
        // sent with a null key1.
        if (eventSource != "wrong") {
            sendEvent("10008", "0014", eventSource, item, position, text1)
        }
    }

    /** Reports event 10008/0015 unless [eventSource] is "wrong". */
    fun reportEvent15(eventSource: String?, item: QAItem, position: Int, text1: String?) {
        if (eventSource != "wrong") {
            sendEvent("10008", "0015", eventSource, item, position, text1)
        }
    }

    /** Reports event 10008/0013 unless [eventSource] is "wrong". */
    fun reportEvent13(eventSource: String?, item: QAItem, position: Int, text1: String?) {
        if (eventSource != "wrong") {
            sendEvent("10008", "0013", eventSource, item, position, text1)
        }
    }

    /** Reports event 10008/0026 unless [eventSource] is "wrong". */
    fun reportEvent26(eventSource: String?, item: QAItem, position: Int, text1: String?) {
        if (eventSource != "wrong") {
            sendEvent("10008", "0026", eventSource, item, position, text1)
        }
    }

    /**
     * Shared builder for the four entry points. key2 is "1" when the item is on the mistake list,
     * and "0" otherwise. key4 comes from parseVideoForStats, so an item with video infos but no
     * comment videos gives "1". The position is sent as text.
     */
    private fun sendEvent(
        eventId: String,
        label: String,
        eventSource: String?,
        item: QAItem,
        position: Int,
        text1: String?,
    ) {
        EventReporter.report(
            HiidoEvent.create()
                .eventId(eventId)
                .label(label)
                .put("key1", eventSource)
                .put("key2", if (item.isAddedToMistakeList) "1" else "0")
                .put("key3", item.questionType)
                .put("key4", item.parseVideoForStats())
                .put("key6", item.questionId)
                .put("key10", item.historyId)
                .put("key11", position.toString())
                .put("key12", text1)
        )
    }

    /** Builds the event [eventId]/[label] for [item], filled from the state of [viewModel]. */
    fun buildViewEvent(
        eventId: String,
        label: String,
        item: QAItem,
        viewModel: ResultFragmentViewModel,
    ): HiidoEvent {
        // The caller decides when to report the returned builder. key11 is the selected tab index
        // plus one, so tab 0 is sent as "1". A null tab, keyword or subject reaches toString() and
        // is sent as the text "null".
        return HiidoEvent.create()
            .eventId(eventId)
            .label(label)
            .put("key1", viewModel.keyword.value.toString())
            .put("key2", if (item.isAddedToMistakeList) "1" else "0")
            .put("key3", item.questionType)
            .put("key4", item.parseVideoForStats())
            .put("key6", item.questionId)
            .put("key10", item.historyId)
            .put("key11", (viewModel.selectedTab.value?.plus(1)).toString())
            .put("key12", viewModel.subjectName.value.toString())
    }
}
