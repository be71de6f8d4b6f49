package app.search.result.items.stats

import com.yy.evnelor.search.result.model.QAItem
import app.core.stats.event.report.EventReporter
import app.core.stats.event.report.EventBuilder as HiidoEvent

/**
 * Per-row dwell-time recorder for the result surface — bracket
 * [startTiming] / [stopTiming] around a row's on-screen interval and the
 * recorder reports the duration (event 10008/0010) when it is at least
 * 1000 ms.
 */
class ResultViewTimer {
    /**
     * Start times are in nanoseconds and keyed by the item itself, so QAItem equality decides
     * which start time a row uses.
     */
    private val startTimes: MutableMap<QAItem, Long> = LinkedHashMap()
    private var currentItem: QAItem? = null
    private var position: Int = 1
    private var label: String? = "All"
    private var fromSource: String = ""

    fun setFrom(from: String) {
        fromSource = from
    }

    /** Stop the currently focused row's timer, reporting it if long enough. */
    fun stopCurrentTiming() {
        currentItem?.let { stopTiming(it) }
    }

    /** Restart the currently focused row's timer. */
    fun startCurrentTiming() {
        currentItem?.let { startTiming(it) }
    }

    /**
     * Switch the focused row to [item] at [position] with the optional [label] hint; stops the previous row's timer (if any), which reports its duration when long enough, and starts the new row's.
     *
     * @param item new focused row
     * @param position list index of [item] for downstream event payloads
     * @param label optional label threaded into the key12 event attribute
     */
    fun switchItem(item: QAItem?, position: Int, label: String?) {
        // The previous row is stopped before label and position change, so its report carries its
        // own label and position.
        currentItem?.let { stopTiming(it) }
        currentItem = item
        this.label = label
        currentItem?.let { startTiming(it) }
        this.position = position
    }

    /**
     * Calling this again for an item that is already timing restarts its interval from now.
     */
    fun startTiming(item: QAItem) {
        startTimes[item] = System.nanoTime()
    }

    fun stopTiming(item: QAItem) {
        // An item that was never started, or was already stopped, has no entry. It is treated as 0 and reports nothing.
        val startTime = startTimes.remove(item) ?: 0L

        if (startTime > 0L) {
            // Converts nanoseconds to whole milliseconds by truncation, so 1_999_999_999 ns
            // becomes 1999 ms.
            val diffMs = (System.nanoTime() - startTime) / 1_000_000

            // Rows on screen for less than one second are not reported.
            if (diffMs >= 1_000L) {
                reportDuration(item, diffMs)
            }
        }
    }

    private fun reportDuration(item: QAItem, duration: Long) {
        EventReporter.report(
            HiidoEvent.create()
                .eventId("10008")
                .label("0010")
                .put("key1", fromSource)
                .put("key3", item.questionType)
                .put("key4", item.parseVideoForStats())
                .put("key6", item.questionId)
                .put("key7", item.videoInfo?.url)
                .put("key8", position.toString())
                .put("key9", duration.toString())
                .put("key10", item.historyId)
                .put("key12", label)
        )
    }
}
