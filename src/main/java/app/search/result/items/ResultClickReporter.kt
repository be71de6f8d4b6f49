/*
 * Sends a click event for a search result's detail. Because the item is nullable, key4, key6 and
 * key10 are null when no item is given.
 */
package app.search.result.items

import app.search.result.items.stats.parseVideoForStats
import com.yy.evnelor.search.result.model.QAItem
import app.core.stats.event.report.EventReporter
import app.core.stats.event.report.EventBuilder as HiidoEvent

object ResultClickReporter {

    /** Reports event 10008/0019 for [item]. */
    @JvmStatic
    fun reportDetailClick(
        item: QAItem?,
        detailKey: String?,
        from: String,
        setData: String?,
    ) {
        // Kotlin's toString() on a null detailKey yields the text "null", so key8 is never null,
        // unlike key12.
        EventReporter.report(
            HiidoEvent.create()
                .eventId("10008")
                .label("0019")
                .put("key4", item?.let { it.parseVideoForStats() })
                .put("key6", item?.questionId)
                .put("key8", detailKey.toString())
                .put("key10", item?.historyId)
                .put("key11", from)
                .put("key12", setData)
        )
    }
}
